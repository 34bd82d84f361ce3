/*
 * Connects the seven text views and three phone icons of a DidanVerifyCustomerAdapter.MyHolder to
 * views found by id in a row's root view, and unbind releases them. unbind works only once: it
 * clears target first, so a later call throws.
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

public class DidanVerifyCustomerAdapter$MyHolder_ViewBinding implements Unbinder {
  private DidanVerifyCustomerAdapter.MyHolder target;

  @UiThread
  public DidanVerifyCustomerAdapter$MyHolder_ViewBinding(DidanVerifyCustomerAdapter.MyHolder target,
      View source) {
    this.target = target;

    // tvCom takes the view with id tv_phone1. The field name and the id differ, so a change to
    // either must keep this pairing in the layout and in the holder's annotation.
    target.tvCom = Utils.findRequiredViewAsType(source, R.id.tv_phone1, "field 'tvCom'", TextView.class);
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agentName, "field 'tvAgentName'", TextView.class);
    target.tvAgentPhone = Utils.findRequiredViewAsType(source, R.id.tv_agentphone, "field 'tvAgentPhone'", TextView.class);
    target.tvPhone2 = Utils.findRequiredViewAsType(source, R.id.tv_phone2, "field 'tvPhone2'", TextView.class);
    target.tvBuilding = Utils.findRequiredViewAsType(source, R.id.tv_building, "field 'tvBuilding'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The three icons are looked up as ImageView, so the layout must declare these ids with that
    // type or binding fails.
    target.imgTel1 = Utils.findRequiredViewAsType(source, R.id.img_tel1, "field 'imgTel1'", ImageView.class);
    target.imgTel2 = Utils.findRequiredViewAsType(source, R.id.img_tel2, "field 'imgTel2'", ImageView.class);
    target.imgTelAgent = Utils.findRequiredViewAsType(source, R.id.img_telagent, "field 'imgTelAgent'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DidanVerifyCustomerAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCom = null;
    target.tvAgentName = null;
    target.tvAgentPhone = null;
    target.tvPhone2 = null;
    target.tvBuilding = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.imgTel1 = null;
    target.imgTel2 = null;
    target.imgTelAgent = null;
  }
}
