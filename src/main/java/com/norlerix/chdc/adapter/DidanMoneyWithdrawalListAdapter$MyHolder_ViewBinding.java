/*
 * Binds the three text views of a withdrawal row holder to views inside a row, then releases them.
 * The constructor fills the holder's fields, and unbind clears them and may run only once.
 */
package com.norlerix.chdc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DidanMoneyWithdrawalListAdapter$MyHolder_ViewBinding implements Unbinder {
    private DidanMoneyWithdrawalListAdapter.MyHolder target;

    @UiThread
    public DidanMoneyWithdrawalListAdapter$MyHolder_ViewBinding(DidanMoneyWithdrawalListAdapter.MyHolder target, View source) {
        this.target = target;

        // Each ButterKnife lookup throws if the id is missing from the source view or the view is
        // not a TextView. The row layout must therefore hold all three ids.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DidanMoneyWithdrawalListAdapter.MyHolder target = this.target;
        // A second unbind call throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvMoney = null;
        target.tvStatus = null;
    }
}
