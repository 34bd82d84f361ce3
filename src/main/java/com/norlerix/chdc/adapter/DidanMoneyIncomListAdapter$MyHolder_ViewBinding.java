/*
 * Attaches the time, project-name and money text views of one income row to
 * DidanMoneyIncomListAdapter.MyHolder, and detaches them in unbind. Each lookup throws if its id
 * is missing from the row or the view is not a TextView.
 */
package com.norlerix.chdc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DidanMoneyIncomListAdapter$MyHolder_ViewBinding implements Unbinder {
  private DidanMoneyIncomListAdapter.MyHolder target;

  @UiThread
  public DidanMoneyIncomListAdapter$MyHolder_ViewBinding(DidanMoneyIncomListAdapter.MyHolder target,
      View source) {
    // Held until unbind; a null value afterwards means the bindings have been cleared.
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectname, "field 'tvProjectName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DidanMoneyIncomListAdapter.MyHolder target = this.target;
    // Calling unbind twice fails here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be released while the holder itself lives on.
    target.tvTime = null;
    target.tvProjectName = null;
    target.tvMoney = null;
  }
}
