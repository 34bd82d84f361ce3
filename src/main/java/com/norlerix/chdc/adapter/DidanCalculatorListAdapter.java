/*
 * Shows DidanCalculatorListBean rows as a five-column table. The bindEvent hook passes each row to
 * initItem, which writes the id and four values into text views. It also alternates the row
 * background between two colors by position.
 */
package com.norlerix.chdc.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseHolder;
import com.norlerix.chdc.base.MyBaseAdapter;
import com.norlerix.chdc.model.DidanCalculatorListBean;

public class DidanCalculatorListAdapter extends MyBaseAdapter<DidanCalculatorListBean, DidanCalculatorListAdapter.MyHolder> {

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
        @BindView(R.id.tv_5)
        TextView tv5;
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
        // position must be a valid index into the inherited data list.
        DidanCalculatorListBean model = data.get(position);
        // Appending "" makes each value a String. A numeric value then appears as text instead of
        // going to the setText(int) overload, which looks up a string resource.
        holder.tv1.setText(model.getId() + "");
        holder.tv2.setText(model.getVa1() + "");
        holder.tv3.setText(model.getVa2() + "");
        holder.tv4.setText(model.getVa3() + "");
        holder.tv5.setText(model.getVa4() + "");

        // Even positions are white and odd ones colorLine, e.g. rows 0, 2 and 4 are white and rows
        // 1 and 3 are colorLine. Both branches set a color, so a reused row never keeps the wrong
        // stripe.
        if (position % 2 == 0) {
            holder.layBig.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.layBig.setBackgroundColor(mContext.getResources().getColor(R.color.colorLine));
        }

    }

    @Override
    protected int getView() {
        // Row layout; it must contain lay_big and tv_1 to tv_5.
        return R.layout.didan_item_calculator;
    }

}
