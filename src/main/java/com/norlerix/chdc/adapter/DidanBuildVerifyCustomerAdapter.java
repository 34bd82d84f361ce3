/*
 * Renders customer reports with their review state in didan_item_build_verifycustomer rows.
 * initItem, reached through bindEvent, prefixes each field with its label and maps the string
 * status to a caption, a colour and the visibility of the approval-time and reason rows. It also
 * attaches the phone icon tap to ReportCustomerClickInterface. mContext and data come from
 * MyBaseAdapter, and the click listener must be set through setReportCustomerClickListener before
 * rows are bound to take effect.
 */
package com.norlerix.chdc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseHolder;
import com.norlerix.chdc.base.MyBaseAdapter;
import com.norlerix.chdc.model.DidanVerifyCustomerBean;

public class DidanBuildVerifyCustomerAdapter extends MyBaseAdapter<DidanVerifyCustomerBean.Result.VerifyCustomer,DidanBuildVerifyCustomerAdapter.MyHolder>{
    private ReportCustomerClickInterface reportCustomerClickListener;

    @Override
    protected int getView() {
        return R.layout.didan_item_build_verifycustomer;
    }
    @Override
    protected DidanBuildVerifyCustomerAdapter.MyHolder getHolder(View view) {
        return new DidanBuildVerifyCustomerAdapter.MyHolder(view);
    }

    @Override
    protected void bindEvent(DidanBuildVerifyCustomerAdapter.MyHolder holder, int position) {
        initItem(holder, position);
    }

    private void initItem(DidanBuildVerifyCustomerAdapter.MyHolder holder, int position)  {
        // Declared final so the anonymous phone listener can capture this row's customer.
        final DidanVerifyCustomerBean.Result.VerifyCustomer model=data.get(position);
        // For each labelled field a null value shows the bare label, such as 报备时间：, and any other
        // value is appended after the full-width colon.
        holder.tvTime.setText(model.getCreateTime()==null?"报备时间："
                :"报备时间："+model.getCreateTime());
        holder.tvName.setText(model.getName()==null?"客户姓名："
                :"客户姓名："+model.getName());
        holder.tvPhone1.setText(model.getPhone()==null?"客户电话："
                :"客户电话："+model.getPhone());
        holder.tvTimeLook.setText(model.getGuestTime()==null?"带看时间："
                :"带看时间："+model.getGuestTime());
        // Status is compared as a string: "0" is unreviewed, "1" is approved and "2" is failed.
        // With the literal on the left, a null status matches none of the three states.
        if("0".equals(model.getStatus())){
            holder.tvStatus.setText("未审核");
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            // Every status branch sets the visibility of both extra rows, so a recycled row never
            // shows a reason or approval time left from another customer.
            holder.tvTimeApprove.setVisibility(View.GONE);
            holder.tvReason.setVisibility(View.GONE);
        }else if("1".equals(model.getStatus())){
            holder.tvStatus.setText("审核通过");
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            holder.tvTimeApprove.setVisibility(View.VISIBLE);
            holder.tvReason.setVisibility(View.GONE);
            holder.tvTimeApprove.setText(model.getApproveTime()==null?"审核时间："
                    :"审核时间："+model.getApproveTime());
        }else if("2".equals(model.getStatus())){
            holder.tvStatus.setText("审核失败");
            // Only a failed review uses the red colour and also shows the reason line.
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.tvTimeApprove.setVisibility(View.VISIBLE);
            holder.tvReason.setVisibility(View.VISIBLE);
            holder.tvTimeApprove.setText(model.getApproveTime()==null?"审核时间："
                    :"审核时间："+model.getApproveTime());
            holder.tvReason.setText("失败原因："+model.getDescribeInfo());
        }else{
            // Any other status, null included, gets an empty caption and neither extra row.
            holder.tvStatus.setText("");
            holder.tvTimeApprove.setVisibility(View.GONE);
            holder.tvReason.setVisibility(View.GONE);
        }

        // The tap listener is attached only when a callback is already set at bind time, so
        // setting it later has no effect on rows bound before.
        if(reportCustomerClickListener!=null){
            holder.imgTel1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportCustomerClickListener.onClickPhone1(model);
                }
            });
        }
    }

    /**
     * Stores the callback read by initItem; it takes effect on the next bind of each row.
     */
    public void setReportCustomerClickListener(ReportCustomerClickInterface reportCustomerClickListener){
        this.reportCustomerClickListener=reportCustomerClickListener;
    }

    public interface ReportCustomerClickInterface{
        /**
         * Receives the customer whose phone icon was tapped.
         */
        void onClickPhone1(DidanVerifyCustomerBean.Result.VerifyCustomer model);
    }
    protected  class MyHolder extends BaseHolder{
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone1)
        TextView tvPhone1;
        @BindView(R.id.img_tel1)
        ImageView imgTel1;
        @BindView(R.id.tv_time_look)
        TextView tvTimeLook;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_time_approve)
        TextView tvTimeApprove;
        @BindView(R.id.tv_reason)
        TextView tvReason;
        public MyHolder(View itemView) {
            super(itemView);
        }
    }
}
