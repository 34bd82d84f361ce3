/*
 * Connects the view fields of a DidanDealListAdapter row holder to the matching views in the row
 * layout, and later releases them. The constructor keeps the holder, then looks up nine views
 * under the given source view by id and assigns each one with its expected widget type. unbind
 * clears the holder reference first and then every field, so a second unbind call fails instead of
 * silently doing nothing.
 */
package com.norlerix.chdc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DidanDealListAdapter$MyHolder_ViewBinding implements Unbinder {
  private DidanDealListAdapter.MyHolder target;

  @UiThread
  public DidanDealListAdapter$MyHolder_ViewBinding(DidanDealListAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing under source or the view is of another
    // type, and the quoted text names the field in that error.
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.layEvaluate = Utils.findRequiredViewAsType(source, R.id.lay_evaluate, "field 'layEvaluate'", LinearLayout.class);
    target.ratingBar1 = Utils.findRequiredViewAsType(source, R.id.rtbProductRating1, "field 'ratingBar1'", RatingBar.class);
    target.ratingBar2 = Utils.findRequiredViewAsType(source, R.id.rtbProductRating2, "field 'ratingBar2'", RatingBar.class);
    target.ratingBar3 = Utils.findRequiredViewAsType(source, R.id.rtbProductRating3, "field 'ratingBar3'", RatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DidanDealListAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as spent, so a repeated unbind reaches
    // the throw above.
    this.target = null;

    target.tvRoom = null;
    target.tvTime = null;
    target.img1 = null;
    target.layEvaluate = null;
    target.ratingBar1 = null;
    target.ratingBar2 = null;
    target.ratingBar3 = null;
    target.tvScore = null;
    target.tvComment = null;
  }
}
