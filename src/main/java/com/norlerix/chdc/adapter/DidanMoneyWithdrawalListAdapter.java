/*
 * Shows a list of withdrawal records, with one row for each item in the adapter's data list.
 * bindEvent passes each holder and position to initItem. initItem writes a time line, an amount
 * and a review status into the three views the holder takes from didan_item_money_withdrawal.
 */
package com.norlerix.chdc.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseHolder;
import com.norlerix.chdc.base.MyBaseAdapter;
import com.norlerix.chdc.model.DidanWithdrawalListBean;

public class DidanMoneyWithdrawalListAdapter extends MyBaseAdapter<DidanWithdrawalListBean.Result.Withdrawal, DidanMoneyWithdrawalListAdapter.MyHolder> {



    @Override
    protected MyHolder getHolder(View view) {
        return new MyHolder(view);
    }

    @Override
    protected void bindEvent(MyHolder holder, int position) {
        initItem(holder, position);
    }

    private void initItem(MyHolder holder, int position) {
        DidanWithdrawalListBean.Result.Withdrawal model = data.get(position);
        // Every branch below sets some text, so nothing from an earlier bind of this holder
        // survives when a field is missing or out of range.
        if (model.getCreateTime() != null)
            holder.tvTime.setText("提佣时间：" + model.getCreateTime());
        else
            holder.tvTime.setText("");
        // A negative amount leaves the money view empty.
        if (model.getAmt() >= 0)
            holder.tvMoney.setText(model.getAmt() + "元");
        else
            holder.tvMoney.setText("");
        // Status 2 and status 1 each map to a fixed label after the status prefix. Any other code
        // is shown as its raw number, so status 0 shows the prefix followed by 0.
        if (2 == model.getStatus()) {
            holder.tvStatus.setText("审核状态：" + "待审核");
        } else if (1 == model.getStatus()) {
            holder.tvStatus.setText("审核状态：" + "已审核");
        } else {
            holder.tvStatus.setText("审核状态：" + model.getStatus());
        }

    }

    @Override
    protected int getView() {
        return R.layout.didan_item_money_withdrawal;
    }

    protected class MyHolder extends BaseHolder {


        public MyHolder(View view) {
            super(view);
        }

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_status)
        TextView tvStatus;

    }

}
