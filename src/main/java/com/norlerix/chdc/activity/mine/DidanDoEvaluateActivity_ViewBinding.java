/*
 * Binds the evaluate screen's views into the activity's fields and routes taps on the submit and
 * back views to onViewClicked; unbind reverses all of it. The one-argument constructor looks up
 * views under the window's decor view, while the two-argument form searches any given root.
 */
package com.norlerix.chdc.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DidanDoEvaluateActivity_ViewBinding implements Unbinder {
  private DidanDoEvaluateActivity target;

  private View tvSubmitView;

  private View layBackView;

  @UiThread
  public DidanDoEvaluateActivity_ViewBinding(DidanDoEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DidanDoEvaluateActivity_ViewBinding(final DidanDoEvaluateActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field when the id is absent from the layout or the view has
    // a different type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, which keeps a quick double tap from sending the comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ratingBar1 = Utils.findRequiredViewAsType(source, R.id.rtbProductRating1, "field 'ratingBar1'", RatingBar.class);
    target.ratingBar2 = Utils.findRequiredViewAsType(source, R.id.rtbProductRating2, "field 'ratingBar2'", RatingBar.class);
    target.ratingBar3 = Utils.findRequiredViewAsType(source, R.id.rtbProductRating3, "field 'ratingBar3'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    layBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DidanDoEvaluateActivity target = this.target;
    // unbind may run only once; the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.edContent = null;
    target.tvSubmit = null;
    target.ratingBar1 = null;
    target.ratingBar2 = null;
    target.ratingBar3 = null;

    // Removing the listeners drops the views' references to the activity, so the views no longer
    // reach it after unbind.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    layBackView.setOnClickListener(null);
    layBackView = null;
  }
}
