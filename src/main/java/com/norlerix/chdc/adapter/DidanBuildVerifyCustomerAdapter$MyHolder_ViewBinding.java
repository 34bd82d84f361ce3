/*
 * Binds the eight views of a DidanBuildVerifyCustomerAdapter.MyHolder: seven TextViews for report
 * time, name, phone, viewing time, status, approval time and reason, plus the phone ImageView. It
 * releases them again as a ButterKnife Unbinder. The constructor fills each field from a required
 * lookup in the source view, and unbind empties the same set of fields.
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

public class DidanBuildVerifyCustomerAdapter$MyHolder_ViewBinding implements Unbinder {
  private DidanBuildVerifyCustomerAdapter.MyHolder target;

  @UiThread
  public DidanBuildVerifyCustomerAdapter$MyHolder_ViewBinding(
      DidanBuildVerifyCustomerAdapter.MyHolder target, View source) {
    this.target = target;

    // Every id must exist in the row layout with the listed view type, because these required
    // lookups do not leave a field null.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone1 = Utils.findRequiredViewAsType(source, R.id.tv_phone1, "field 'tvPhone1'", TextView.class);
    target.imgTel1 = Utils.findRequiredViewAsType(source, R.id.img_tel1, "field 'imgTel1'", ImageView.class);
    target.tvTimeLook = Utils.findRequiredViewAsType(source, R.id.tv_time_look, "field 'tvTimeLook'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTimeApprove = Utils.findRequiredViewAsType(source, R.id.tv_time_approve, "field 'tvTimeApprove'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DidanBuildVerifyCustomerAdapter.MyHolder target = this.target;
    // Nulling target before the fields makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvName = null;
    target.tvPhone1 = null;
    target.imgTel1 = null;
    target.tvTimeLook = null;
    target.tvStatus = null;
    target.tvTimeApprove = null;
    target.tvReason = null;
  }
}
