/*
 * Shows one evaluation record per row: the nickname, the score with a 分 suffix, the creation time
 * and the comment text. Each value is taken from the base adapter's data list at the row's
 * position and written into the holder's bound text views.
 */
package com.norlerix.chdc.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseHolder;
import com.norlerix.chdc.base.MyBaseAdapter;
import com.norlerix.chdc.model.DidanEvaluateBean;

public class DidanEvaluateAdapter extends MyBaseAdapter<DidanEvaluateBean.Result,DidanEvaluateAdapter.MyHolder> {
    @Override
    protected MyHolder getHolder(View view) {
        return new MyHolder(view);
    }

    @Override
    protected void bindEvent(MyHolder holder, int position) {
        initItem(holder,position);
    }


    private void initItem(MyHolder holder, int position) {
        DidanEvaluateBean.Result info = data.get(position);
        holder.tvNickName.setText(info.getNickName());
        holder.tvScore.setText(info.getScore() + "分");
        holder.tvTime.setText(info.getCreateTime());
        holder.tvContent.setText(info.getComment());
    }



    /**
     * The annotated fields are filled by DidanEvaluateAdapter$MyHolder_ViewBinding when a row view
     * is bound, before initItem writes into them.
     */
    protected class MyHolder extends BaseHolder {

        @BindView(R.id.tv_nickname)
        TextView tvNickName;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public MyHolder(View view) {
            super(view);
        }
    }


    @Override
    protected int getView() {
        // The layout named here must contain the four ids that MyHolder's fields are bound to.
        return R.layout.didan_item_evaluate;
    }




}
