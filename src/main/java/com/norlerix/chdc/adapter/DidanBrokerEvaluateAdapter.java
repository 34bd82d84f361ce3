/*
 * Shows one broker evaluation per list row from didan_item_brokerevaluate: bindEvent passes the
 * position to initItem, which reads the Evaluate at that position in data and writes nickname,
 * score, time and comment into the holder's text views. The only shaping of values is a fixed
 * fallback name and a score suffix.
 */
package com.norlerix.chdc.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseHolder;
import com.norlerix.chdc.base.MyBaseAdapter;
import com.norlerix.chdc.model.DidanBrokerEvaluateBean;

public class DidanBrokerEvaluateAdapter extends MyBaseAdapter<DidanBrokerEvaluateBean.Result.Evaluate,DidanBrokerEvaluateAdapter.MyHolder> {

    @Override
    protected int getView() {
        return R.layout.didan_item_brokerevaluate;
    }
    @Override
    protected DidanBrokerEvaluateAdapter.MyHolder getHolder(View view) {
        return new DidanBrokerEvaluateAdapter.MyHolder(view);
    }

    @Override
    protected void bindEvent(DidanBrokerEvaluateAdapter.MyHolder holder, int position) {
        initItem(holder, position);
    }

    private void initItem(DidanBrokerEvaluateAdapter.MyHolder holder, int position) {
        DidanBrokerEvaluateBean.Result.Evaluate model=data.get(position);
        // A missing nickname shows the fixed placeholder name instead; both forms end with a
        // full-width colon.
        if(model.getNickName()!=null){
            holder.tvNickname.setText(model.getNickName()+"：");
        }else{
            holder.tvNickname.setText("老铁：");
        }
        // Only a positive score is printed before the 分 unit; a score of zero or below leaves the
        // unit alone, so such a row reads just 分.
        if(model.getScore()>0){
            holder.tvScore.setText(model.getScore()+"分");
        }else{
            holder.tvScore.setText("分");
        }
        if(model.getCreateTime()!=null){
            holder.tvTime.setText(model.getCreateTime());
        }else{
            holder.tvTime.setText(model.getCreateTime());
        }
        if(model.getComment()!=null){
            holder.tvComment.setText(model.getComment());
        }else{
            holder.tvComment.setText(model.getComment());
        }
    }
    protected  class MyHolder extends BaseHolder{
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        public MyHolder(View itemView) {
            super(itemView);
        }
    }
}
