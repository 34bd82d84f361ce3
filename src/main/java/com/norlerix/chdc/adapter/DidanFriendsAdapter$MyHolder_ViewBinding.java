/*
 * Finds the nickname, approval status, approval time and phone text views of a DidanFriendsAdapter
 * row by id under the source view and stores them in the holder. unbind clears them again, and
 * because it nulls target before the fields, calling it twice throws.
 */
package com.norlerix.chdc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DidanFriendsAdapter$MyHolder_ViewBinding implements Unbinder {
  private DidanFriendsAdapter.MyHolder target;

  @UiThread
  public DidanFriendsAdapter$MyHolder_ViewBinding(DidanFriendsAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is not a TextView,
    // and the quoted field name appears in that error.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvApproveStatus = Utils.findRequiredViewAsType(source, R.id.tv_approvestatus, "field 'tvApproveStatus'", TextView.class);
    target.tvApproveTime = Utils.findRequiredViewAsType(source, R.id.tv_approvetime, "field 'tvApproveTime'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DidanFriendsAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickName = null;
    target.tvApproveStatus = null;
    target.tvApproveTime = null;
    target.tvPhone = null;
  }
}
