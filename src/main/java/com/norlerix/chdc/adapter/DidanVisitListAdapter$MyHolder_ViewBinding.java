/*
 * Connects a DidanVisitListAdapter.MyHolder's six view fields to the views with matching ids in an
 * item layout, and clears them again on unbind. The constructor fills the fields from the source
 * view, and unbind nulls the same fields and the stored target.
 */
package com.norlerix.chdc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DidanVisitListAdapter$MyHolder_ViewBinding implements Unbinder {
  private DidanVisitListAdapter.MyHolder target;

  @UiThread
  public DidanVisitListAdapter$MyHolder_ViewBinding(DidanVisitListAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has the wrong type; the
    // quoted field name appears in that error.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.tvIsOk = Utils.findRequiredViewAsType(source, R.id.tv_isok, "field 'tvIsOk'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvReasonMy = Utils.findRequiredViewAsType(source, R.id.tv_reason_my, "field 'tvReasonMy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DidanVisitListAdapter.MyHolder target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.img1 = null;
    target.img2 = null;
    target.tvIsOk = null;
    target.tvReason = null;
    target.tvReasonMy = null;
  }
}
