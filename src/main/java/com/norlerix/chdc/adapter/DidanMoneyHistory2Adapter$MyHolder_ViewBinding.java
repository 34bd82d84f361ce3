/*
 * Attaches the time, money and state text views of one money-history row to
 * DidanMoneyHistory2Adapter.MyHolder, and detaches them in unbind. Each lookup throws if its id is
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

public class DidanMoneyHistory2Adapter$MyHolder_ViewBinding implements Unbinder {
  private DidanMoneyHistory2Adapter.MyHolder target;

  @UiThread
  public DidanMoneyHistory2Adapter$MyHolder_ViewBinding(DidanMoneyHistory2Adapter.MyHolder target,
      View source) {
    // Held until unbind; a null value afterwards means the bindings are gone.
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DidanMoneyHistory2Adapter.MyHolder target = this.target;
    // A repeated unbind is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the row's views be released while the holder itself lives on.
    target.tvTime = null;
    target.tvMoney = null;
    target.tvState = null;
  }
}
