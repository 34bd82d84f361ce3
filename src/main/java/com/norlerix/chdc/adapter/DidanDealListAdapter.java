/*
 * Binds one deal record per row. Each row shows the deal time and room number and loads a
 * confirmation image from a fixed server prefix plus the record's path. When the shared visit bean
 * carries exactly three dictionary items, the row also fills three rating bars and the overall
 * comment and score. Row records come from the base adapter's data list, but the evaluation block
 * reads the single bean set through setDidanVisitListBean, so every row shows the same evaluation.
 * That setter must be called before rows bind, because initItem dereferences bean without a null
 * check.
 */
package com.norlerix.chdc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseHolder;
import com.norlerix.chdc.base.MyBaseAdapter;
import com.norlerix.chdc.model.DidanVisitListBean;

public class DidanDealListAdapter extends MyBaseAdapter<DidanVisitListBean.Result.CustomerDeal,DidanDealListAdapter.MyHolder> {
    private ImgClickListener imgClickListener;
    private int whichItem = 0;
    private DidanVisitListBean bean = null;



    @Override
    protected MyHolder getHolder(View view) {
        return new MyHolder(view);
    }

    @Override
    protected void bindEvent(MyHolder holder, final int position) {
        initItem(holder,position);
    }


    private void initItem(MyHolder holder, final int position) {
        final DidanVisitListBean.Result.CustomerDeal model = data.get(position);
        // A null deal time or room number gets a fixed placeholder label instead of the text null,
        // so a reused row never keeps the previous record's value.
        if(model.getDealTime() != null){
            holder.tvTime.setText("成交时间："+model.getDealTime());
        }else{
            holder.tvTime.setText("成交时间：无");
        }

        if(model.getRoomNumber() != null){
            holder.tvRoom.setText("房间号："+model.getRoomNumber());
        }else{
            holder.tvRoom.setText("房间号：无");
        }

        // If the load fails, Glide shows the R.mipmap.wu image in img1 instead.
        Glide.with(mContext).load("http://files.example:20001"+model.getConfirmOrder())
                .error(R.mipmap.wu)
                .into(holder.img1);
        // The listener is read at bind time, so a listener set after a row is bound only takes
        // effect once that row binds again. The anonymous handler captures the final model, so a
        // click reports this row's record.
        if(imgClickListener != null){
            holder.img1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imgClickListener.onClickImg1(model);
                }
            });
        }

        // Any other item count, including a null list, leaves layEvaluate's visibility and the
        // rating and text views as they were. For a reused row, that means they still show the
        // values of the last record bound to it.
        if(bean.getResult().getDataDictItemDTOS() != null && bean.getResult().getDataDictItemDTOS().size() == 3){
            holder.layEvaluate.setVisibility(View.VISIBLE);

            // each item starts with the rating number followed by "星"
            String[] splitStr1 = bean.getResult().getDataDictItemDTOS().get(0).split("星", -1);
            // For "3星x", split gives ["3","x"] and the rating is 3. For "3星", split gives
            // ["3",""] because trailing empty strings are kept, so the rating is 3.
            // The text before 星 must parse as a float.
            if(splitStr1.length >= 2){
                holder.ratingBar1.setRating(Float.parseFloat(splitStr1[0]));
            }

            // The second and third items are parsed the same way. An item with no 星 splits to one
            // element and leaves that bar's rating unchanged.
            String[] splitStr2 = bean.getResult().getDataDictItemDTOS().get(1).split("星", -1);
            if(splitStr2.length >= 2){
                holder.ratingBar2.setRating(Float.parseFloat(splitStr2[0]));
            }

            String[] splitStr3 = bean.getResult().getDataDictItemDTOS().get(2).split("星", -1);
            if(splitStr3.length >= 2){
                holder.ratingBar3.setRating(Float.parseFloat(splitStr3[0]));
            }
            if(bean.getResult().getComment() != null){
                holder.tvComment.setText("评语："+bean.getResult().getComment());
            }else{
                holder.tvComment.setText("评语：未评价");
            }
            if(bean.getResult().getScore() != null){
                holder.tvScore.setText("评价总分："+bean.getResult().getScore());
            }else{
                holder.tvScore.setText("评价总分：未评价");
            }
        }

    }

    /**
     * 设置内容
     * @param didanVisitListBean
     */
    public void setDidanVisitListBean(DidanVisitListBean didanVisitListBean) {
        bean = didanVisitListBean;
    }

    public void setImgClickListener(ImgClickListener imgClickListener){
        this.imgClickListener = imgClickListener;
    }


    /**
     * Holds the row views that the ViewBinding class assigns, using the ids given in these
     * annotations.
     */
    protected class MyHolder extends BaseHolder {

        @BindView(R.id.tv_room)
        TextView tvRoom;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img1)
        ImageView img1;
        @BindView(R.id.lay_evaluate)
        LinearLayout layEvaluate;
        @BindView(R.id.rtbProductRating1)
        RatingBar ratingBar1;
        @BindView(R.id.rtbProductRating2)
        RatingBar ratingBar2;
        @BindView(R.id.rtbProductRating3)
        RatingBar ratingBar3;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_comment)
        TextView tvComment;


        public MyHolder(View view) {
            super(view);
        }
    }

    public interface ImgClickListener{
        void onClickImg1(DidanVisitListBean.Result.CustomerDeal model);
    }

    @Override
    protected int getView() {
        return R.layout.didan_item_deal;
    }




}
