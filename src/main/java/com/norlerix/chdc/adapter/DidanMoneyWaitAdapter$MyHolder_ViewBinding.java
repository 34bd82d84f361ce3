/*
 * Attaches the project-name, money and time text views of one pending-money row to
 * DidanMoneyWaitAdapter.MyHolder, and detaches them in unbind. Each lookup throws if its id is
 * missing from the row or the view is not a TextView.
 */
package com.norlerix.chdc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DidanMoneyWaitAdapter$MyHolder_ViewBinding implements Unbinder {
  private DidanMoneyWaitAdapter.MyHolder target;

  @UiThread
  public DidanMoneyWaitAdapter$MyHolder_ViewBinding(DidanMoneyWaitAdapter.MyHolder target,
      View source) {
    // Held until unbind; a null value afterwards marks the bindings as cleared.
    this.target = target;

    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectname, "field 'tvProjectName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DidanMoneyWaitAdapter.MyHolder target = this.target;
    // A second unbind is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the row's views while the holder itself may live on.
    target.tvProjectName = null;
    target.tvMoney = null;
    target.tvTime = null;
  }
}
