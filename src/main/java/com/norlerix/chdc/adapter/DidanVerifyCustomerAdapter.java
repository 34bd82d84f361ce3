/*
 * Fills rows of a customer verification list from VerifyCustomer items: company, agent name and
 * phone, customer phone, building, request time and a colored review status. Three phone icons per
 * row forward taps to ReportCustomerClickInterface, each passing the row's model. The listener is
 * read when each row binds, so setReportCustomerClickListener must be called before the list shows
 * for the icons to respond.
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

public class DidanVerifyCustomerAdapter extends MyBaseAdapter<DidanVerifyCustomerBean.Result.VerifyCustomer, DidanVerifyCustomerAdapter.MyHolder> {

    /**
     * Receiver for the three phone icon taps; when it is null, initItem attaches no icon handlers.
     */
    private ReportCustomerClickInterface reportCustomerClickListener;

    @Override
    protected MyHolder getHolder(View view) {
        return new MyHolder(view);
    }

    @Override
    protected void bindEvent(MyHolder holder, int position) {
        initItem(holder, position);
    }

    private void initItem(MyHolder holder, int position) {
        final DidanVerifyCustomerBean.Result.VerifyCustomer model = data.get(position);
        // Each label keeps its prefix even when the value is null, so a missing company name shows
        // just 申请公司名称： rather than the text null.
        holder.tvCom.setText(model.getRealName()==null?"申请公司名称：":"申请公司名称："+model.getRealName());
        holder.tvAgentName.setText(model.getManagerName()==null?"经纪人姓名：":"经纪人姓名："+model.getManagerName());
        holder.tvAgentPhone.setText(model.getManagerPhone()==null?"经纪人电话：":"经纪人电话："+model.getManagerPhone());
        holder.tvPhone2.setText(model.getPhone()==null?"客户电话：":"客户电话："+model.getPhone());
        holder.tvBuilding.setText(model.getBuildingName()==null?"报备楼盘：":"报备楼盘："+model.getBuildingName());
        // Unlike the lines above, there is no null check here: string concatenation turns a null
        // create time into the word null after the prefix.
        holder.tvTime.setText("申请时间："+model.getCreateTime());
        // getStatus must not be null. "0" (unreviewed) and "1" (approved) use colorPrimary, and
        // "2" (failed) uses red. Any other code sets neither text nor color, so the view keeps
        // whatever it showed before.
        if (model.getStatus().equals("0")){
            holder.tvStatus.setText("未审核");
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }else if (model.getStatus().equals("1")){
            holder.tvStatus.setText("审核通过");
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }else if (model.getStatus().equals("2")){
            holder.tvStatus.setText("审核失败");
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.red));
        }

        // All three icon handlers are set together or not at all, depending on whether a listener
        // exists at bind time.
        if (reportCustomerClickListener != null) {
            holder.imgTel1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reportCustomerClickListener.onClickPhone1(model);
                }
            });
            holder.imgTel2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reportCustomerClickListener.onClickPhone2(model);
                }
            });
            holder.imgTelAgent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reportCustomerClickListener.onClickPhoneAgent(model);
                }
            });
        }
    }

    public void setReportCustomerClickListener(ReportCustomerClickInterface reportCustomerClickListener) {
        this.reportCustomerClickListener = reportCustomerClickListener;
    }

    @Override
    protected int getView() {
        return R.layout.didan_item_verifycustomer;
    }

    public interface ReportCustomerClickInterface {
        void onClickPhone1(DidanVerifyCustomerBean.Result.VerifyCustomer beanModel);//拨打电话1
        void onClickPhone2(DidanVerifyCustomerBean.Result.VerifyCustomer beanModel);//拨打电话2
        void onClickPhoneAgent(DidanVerifyCustomerBean.Result.VerifyCustomer beanModel);//拨打经纪人电话
    }

    /**
     * Field order here differs from the binding class; only the id on each field decides which
     * view it gets.
     */
    protected class MyHolder extends BaseHolder {

        @BindView(R.id.tv_phone1)
        TextView tvCom;
        @BindView(R.id.tv_agentName)
        TextView tvAgentName;
        @BindView(R.id.tv_agentphone)
        TextView tvAgentPhone;
        @BindView(R.id.img_telagent)
        ImageView imgTelAgent;
        @BindView(R.id.tv_phone2)
        TextView tvPhone2;
        @BindView(R.id.img_tel2)
        ImageView imgTel2;
        @BindView(R.id.tv_building)
        TextView tvBuilding;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.img_tel1)
        ImageView imgTel1;

        public MyHolder(View view) {
            super(view);
        }
    }
}
