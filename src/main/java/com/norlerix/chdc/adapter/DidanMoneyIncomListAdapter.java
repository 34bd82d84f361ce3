/*
 * Fills income rows for MyBaseAdapter with a time line, a project title and an amount in yuan.
 * getView supplies the row layout, getHolder wraps the inflated row in MyHolder, and bindEvent
 * forwards to initItem. initItem reads the Income at the row's position from the inherited data
 * list and writes each text only when its value is present.
 */
package com.norlerix.chdc.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseHolder;
import com.norlerix.chdc.base.MyBaseAdapter;
import com.norlerix.chdc.model.DidanIncomeListBean;

public class DidanMoneyIncomListAdapter extends MyBaseAdapter<DidanIncomeListBean.Result.Income, DidanMoneyIncomListAdapter.MyHolder> {

    @Override
    protected int getView() {
        return R.layout.didan_item_money_income;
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

        DidanIncomeListBean.Result.Income income = data.get(position);

        // When a value is null, or the amount is negative, its view is not written on this bind
        // and keeps whatever text it already had.
        if(income.getCrtime()!=null){
            holder.tvTime.setText("收入时间："+income.getCrtime());
        }
        if(income.getTitle()!=null){
            holder.tvProjectName.setText(income.getTitle());
        }
        // Zero counts as a present amount: an amount of 0 is shown with the prefix and the yuan
        // unit, and only negative values are skipped.
        if(income.getAmt()>=0){
            holder.tvMoney.setText("收入金额："+income.getAmt()+"元");
        }

    }

    /**
     * The fields are package-visible so the binding class can assign them directly.
     */
    protected class MyHolder extends BaseHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_projectname)
        TextView tvProjectName;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        public MyHolder(View itemView) {
            super(itemView);
        }
    }


}
