/*
 * Binds intent-customer records to list rows and forwards taps on a row's action views to a
 * listener set by the caller. MyBaseAdapter drives it through three hooks: getView supplies the
 * layout id, getHolder wraps an inflated row in MyHolder, and bindEvent hands the holder and
 * position to initItem. initItem reads the record from the inherited data list, fills the texts,
 * picks the member or non-member presentation, and installs five click listeners that each capture
 * that row's record. isMember is read when a row is bound, and the listener is read only when a
 * view is tapped.
 */
package com.norlerix.chdc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseHolder;
import com.norlerix.chdc.base.MyBaseAdapter;
import com.norlerix.chdc.model.DidanIntentCustomerBean;

public class DidanIntentCustomerFragmentAdapter extends MyBaseAdapter<DidanIntentCustomerBean.Result.IntentCustomer, DidanIntentCustomerFragmentAdapter.MyHolder>  {

    /**
     * Receives every tap. It is read at tap time, so if it is still null when a view is tapped,
     * the call on it throws NullPointerException.
     */
    private IntentCustomerClickInterface intentCustomerClickListener;
    public void setIntentCustomerClickListener(IntentCustomerClickInterface intentCustomerClickListener) {
        this.intentCustomerClickListener = intentCustomerClickListener;
    }

    /**
     * Has one callback per tappable view, and each callback receives the record of the row whose
     * view was tapped.
     */
    public interface IntentCustomerClickInterface{
        public void onClickReport(DidanIntentCustomerBean.Result.IntentCustomer model);
        public void onClickFollowing(DidanIntentCustomerBean.Result.IntentCustomer model);
        public void onClickTel(DidanIntentCustomerBean.Result.IntentCustomer model);
        public void onClickTip(DidanIntentCustomerBean.Result.IntentCustomer model);
        public void onClickFollowingMore(DidanIntentCustomerBean.Result.IntentCustomer model);
    }

    /**
     * false shows the full phone number and leaves the action views as the layout defines them.
     */
    private boolean isMember = false;

    /**
     * 是否为会员
     */
    public void isMember(boolean isMember){
        // Affects only rows bound after this call, because nothing here asks the list to redraw.
        this.isMember = isMember;
    }

    @Override
    protected int getView() {
        return R.layout.didan_item_intentcustomer;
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

        // Declared final so the listeners below can capture it; each listener therefore reports
        // the record this row was bound with.
        final DidanIntentCustomerBean.Result.IntentCustomer model = data.get(position);

        if(isMember){
            // Masks the middle four digits of a 3+4+4 digit run, so 13812345678 becomes
            // 138****5678. A number without eleven consecutive digits has no match and is shown
            // unchanged.
            String tempPhone = model.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
            holder.tvPhone.setText("客户电话：" + tempPhone);
            // For members, the report, follow and call views, view2 and layBtn are all hidden.
            holder.tvReport.setVisibility(View.GONE);
            holder.tvFollowing.setVisibility(View.GONE);
            holder.imgTel.setVisibility(View.GONE);
            holder.view2.setVisibility(View.GONE);
            holder.layBtn.setVisibility(View.GONE);
        }else{
            holder.tvPhone.setText("客户电话：" + model.getPhone());
        }
        holder.tvName.setText("客户姓名：" + model.getName());
        // Concatenating with an empty string turns a null value into the text "null" instead of
        // throwing.
        holder.tvBuildings.setText(""+model.getBuildingNames());
        holder.tvIntentLevelValue.setText(model.getLevel());

        // Only the first intention entry is shown. A null or empty list clears the content and
        // time views.
        if(model.getCustomerIntentionList()!=null && model.getCustomerIntentionList().size()>0){
            holder.tvContent.setText(model.getCustomerIntentionList().get(0).getContent());
            holder.tvTime.setText(model.getCustomerIntentionList().get(0).getCreateTime());
        }else{
            holder.tvContent.setText("");
            holder.tvTime.setText("");
        }

        // Listeners are replaced on every bind, so a recycled row never reports the record it
        // showed before.
        holder.tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentCustomerClickListener.onClickReport(model);
            }
        });
        holder.tvFollowing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentCustomerClickListener.onClickFollowing(model);
            }
        });
        holder.imgTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentCustomerClickListener.onClickTel(model);
            }
        });
        holder.tvTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentCustomerClickListener.onClickTip(model);
            }
        });
        holder.tvFollowingMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentCustomerClickListener.onClickFollowingMore(model);
            }
        });

    }

    protected class MyHolder extends BaseHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_bankname)
        TextView tvPhone;
        @BindView(R.id.tv_buildings)
        TextView tvBuildings;
        @BindView(R.id.tv_intentlevel_value)
        TextView tvIntentLevelValue;
        @BindView(R.id.tv_report)
        TextView tvReport;
        @BindView(R.id.tv_following)
        TextView tvFollowing;
        @BindView(R.id.img_tel)
        ImageView imgTel;
        @BindView(R.id.tv_tip)
        TextView tvTip;
        @BindView(R.id.tv_following_more)
        TextView tvFollowingMore;

        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.view2)
        View view2;
        @BindView(R.id.lay_btn)
        LinearLayout layBtn;

        public MyHolder(View itemView) {
            super(itemView);
        }
    }


}
