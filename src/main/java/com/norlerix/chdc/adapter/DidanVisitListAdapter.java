/*
 * Shows one customer visit record per list row: the visit time, two remotely loaded images and the
 * deal outcome with its reasons. MyBaseAdapter inflates didan_item_visit, builds a MyHolder and
 * calls bindEvent, which passes the work to initItem. Taps on either image are forwarded to an
 * ImgClickListener along with the row's record. This happens only if a listener was set before the
 * row was bound.
 */
package com.norlerix.chdc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseHolder;
import com.norlerix.chdc.base.MyBaseAdapter;
import com.norlerix.chdc.model.DidanVisitListBean;

public class DidanVisitListAdapter extends MyBaseAdapter<DidanVisitListBean.Result.CustomerVisit,DidanVisitListAdapter.MyHolder>{

    private ImgClickListener imgClickListener;

    private int whichItem=0;



    @Override
    protected int getView() {
        return R.layout.didan_item_visit;
    }

    @Override
    protected MyHolder getHolder(View convertView) {
        return new MyHolder(convertView);
    }

    @Override
    protected void bindEvent(MyHolder holder, int position) {
        initItem(holder,position);
    }

    private void initItem(MyHolder holder, int position){

        // data and mContext are inherited from MyBaseAdapter; mContext is set in getView just
        // before bindEvent runs.
        final DidanVisitListBean.Result.CustomerVisit model = data.get(position);

        if (model.getVisitTime()!=null){
            holder.tvTime.setText("到访时间："+model.getVisitTime());
        }else {
            holder.tvTime.setText("到访时间：无");
        }

            // Image paths from the record are appended to a fixed server address; if loading
            // fails, the wu placeholder is shown instead.
            Glide.with(mContext).load("http://www.app.example:20001"+model.getVisitImg()).error(R.mipmap.wu).
                    into(holder.img1);
            Glide.with(mContext).load("http://www.app.example:20001"+model.getCustomerImg()).error(R.mipmap.wu).
                    into(holder.img2);

        // Handlers are attached only when a listener exists at bind time, so rows bound before
        // setImgClickListener get no click handling until they are bound again.
        if (imgClickListener!=null){
            holder.img1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imgClickListener.onClickImg1(model);
                }
            });
            holder.img2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imgClickListener.onClickImg2(model);
                }
            });
        }

        // Deal "2" means no deal, and both reason views are filled. Deal "1" means a deal, and
        // both reason views are hidden. Any other value, including null, shows "none" as the
        // outcome.
        if (model.getDeal()!=null && model.getDeal().equals("2")) {
            holder.tvIsOk.setText("是否成交：未成交");
            if (model.getReason()!=null){
                holder.tvReasonMy.setText("原因分析："+model.getReason());
            }else {
                holder.tvReasonMy.setText("原因分析：无");
            }
            // Reason type "1" shows insufficient cash, "2" shows that the decision maker did not
            // visit, and "3" shows that the needs did not match. Any other non-null value leaves
            // tvReason unchanged.
            if (model.getReasonType()!=null){
                if (model.getReasonType().equals("1")){
                    //1 现金不足   2 决策人 3 需求不匹配
                    holder.tvReason.setText("未成交原因：现金不足");
                }else if (model.getReasonType().equals("2")){
                    holder.tvReason.setText("未成交原因：决策人未到访");
                }else if (model.getReasonType().equals("3")){
                    holder.tvReason.setText("未成交原因：需求不匹配");
                }
            }else {
                holder.tvReason.setText("未成交原因：无");
            }
        } else if (model.getDeal()!=null && model.getDeal().equals("1")) {
            holder.tvIsOk.setText("是否成交：成交");

            holder.tvReason.setVisibility(View.GONE);
            holder.tvReasonMy.setVisibility(View.GONE);
        }else {
            holder.tvIsOk.setText("是否成交：无");
        }
    }

    /**
     * Affects only rows bound after this call.
     */
    public void setImgClickListener(ImgClickListener imgClickListener) {
        this.imgClickListener = imgClickListener;
    }


    /**
     * Its fields are filled by the generated view binding, which BaseHolder's constructor runs
     * through ButterKnife.bind.
     */
    protected class MyHolder extends BaseHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.img1)
        ImageView img1;
        @BindView(R.id.img2)
        ImageView img2;

        @BindView(R.id.tv_isok)
        TextView tvIsOk;

        @BindView(R.id.tv_reason)
        TextView tvReason;

        @BindView(R.id.tv_reason_my)
        TextView tvReasonMy;

        public MyHolder(View convertView) {
            super(convertView);
        }
    }

    /**
     * Each callback receives the tapped row's whole visit record: onClickImg1 fires for the visit
     * image and onClickImg2 for the customer image.
     */
    public interface ImgClickListener{
        void onClickImg1(DidanVisitListBean.Result.CustomerVisit modelAll);
        void onClickImg2(DidanVisitListBean.Result.CustomerVisit modelAll);

    }
}
