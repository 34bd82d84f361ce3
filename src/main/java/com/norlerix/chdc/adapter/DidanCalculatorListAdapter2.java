/*
 * Shows DidanCalculatorListBean2 rows as a four-column table. The bindEvent hook hands each row to
 * initItem, which writes the id and three values as text. initItem also stripes the row background
 * by position.
 */
package com.norlerix.chdc.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseHolder;
import com.norlerix.chdc.base.MyBaseAdapter;
import com.norlerix.chdc.model.DidanCalculatorListBean2;

public class DidanCalculatorListAdapter2 extends MyBaseAdapter<DidanCalculatorListBean2, DidanCalculatorListAdapter2.MyHolder> {

    protected class MyHolder extends BaseHolder {
        public MyHolder(View v) {
            super(v);
        }

        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.tv_2)
        TextView tv2;
        @BindView(R.id.tv_3)
        TextView tv3;
        @BindView(R.id.tv_4)
        TextView tv4;
        @BindView(R.id.lay_big)
        LinearLayout layBig;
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
        // position must index an existing entry of the inherited data list.
        DidanCalculatorListBean2 model = data.get(position);
        // Concatenating "" turns each value into a String, so a number is displayed rather than
        // treated as a string resource id by setText(int).
        holder.tv1.setText(model.getId() + "");
        holder.tv2.setText(model.getVa1() + "");
        holder.tv3.setText(model.getVa2() + "");
        holder.tv4.setText(model.getVa3() + "");

        // Position 0 is white, 1 is colorLine, 2 is white, and so on. Setting a color in both
        // branches overwrites the stripe left by a previous bind.
        if (position % 2 == 0) {
            holder.layBig.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.layBig.setBackgroundColor(mContext.getResources().getColor(R.color.colorLine));
        }

    }

    @Override
    protected int getView() {
        // Row layout; it must provide lay_big and tv_1 to tv_4.
        return R.layout.didan_item_calculator2;
    }

}
