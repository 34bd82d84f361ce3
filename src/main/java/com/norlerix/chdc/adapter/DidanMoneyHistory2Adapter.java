/*
 * Supplies MyBaseAdapter with the money-history row layout and wraps each inflated row in a
 * MyHolder whose time, money and state views are bound through @BindView. bindEvent passes the
 * holder and position to initItem, which looks up the matching DidanBankBean.Result in the
 * inherited data list.
 */
package com.norlerix.chdc.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseHolder;
import com.norlerix.chdc.base.MyBaseAdapter;
import com.norlerix.chdc.model.DidanBankBean;

public class DidanMoneyHistory2Adapter extends MyBaseAdapter<DidanBankBean.Result, DidanMoneyHistory2Adapter.MyHolder> {

    @Override
    protected int getView() {
        return R.layout.didan_item_money_history2;
    }

    @Override
    protected MyHolder getHolder(View view) {
        return new MyHolder(view);
    }

    @Override
    protected void bindEvent(MyHolder holder, int position) {
        initItem(holder, position);
    }

    private void initItem(MyHolder holder, int position) {
        // The position must be a valid index into data; otherwise get throws
        // IndexOutOfBoundsException.
        DidanBankBean.Result bean = data.get(position);
    }

    /**
     * The fields are package-visible so the binding class in the same package can assign and clear
     * them.
     */
    protected class MyHolder extends BaseHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_state)
        TextView tvState;

        public MyHolder(View itemView) {
            super(itemView);
        }
    }


}
