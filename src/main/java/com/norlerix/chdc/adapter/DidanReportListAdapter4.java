/*
 * Fills rows of a customer list from CustomerVOIntent items with name, phone and a report button.
 * Taps on the button go to ReportListClickInterface.onClickReport with the row's model. The
 * button's visibility depends on the member flag and on the item's report marker, and is
 * recomputed on every bind. The listener must be set before rows bind, because initItem only
 * attaches a click handler when one is present.
 */
package com.norlerix.chdc.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseHolder;
import com.norlerix.chdc.base.MyBaseAdapter;
import com.norlerix.chdc.model.DidanReportBean;

public class DidanReportListAdapter4 extends MyBaseAdapter<DidanReportBean.Result.CustomerVOIntent, DidanReportListAdapter4.MyHolder> {

    private ReportListClickInterface mReportListClickInterface;
    private boolean isMember = false;
    private String guestStatus = "";

    public void isMember(boolean isMember){
        this.isMember = isMember;
    }

    @Override
    protected MyHolder getHolder(View view) {
        return new MyHolder(view);
    }

    @Override
    protected void bindEvent(MyHolder holder, int position) {
        initItem(holder, position);
    }

    /**
     * Members lose the report button. The isReport check below can also hide it; each bind
     * shows it first.
     */
    private void initItem(MyHolder holder, final int position) {
        // Reset first so that a view hidden for an earlier item starts visible again before the
        // checks below.
        holder.tvReport.setVisibility(android.view.View.VISIBLE);
        if (isMember){
            holder.tvReport.setVisibility(android.view.View.GONE);
        }
        final DidanReportBean.Result.CustomerVOIntent model = data.get(position);
        holder.tvName.setText("客户姓名："+model.getName());
        holder.tvPhone.setText("客户电话："+model.getPhone());
        // Attached before the report marker check, so the handler stays on the view even when that
        // check hides the button.
        if (mReportListClickInterface != null) {
            holder.tvReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mReportListClickInterface.onClickReport(model);
                }
            });
        }
        // A report marker of "2" hides the button, overriding the reset above. getIsReport must
        // not return null, as equals is called on it.
        if (model.getIsReport().equals("2")){
            holder.tvReport.setVisibility(android.view.View.GONE);
        }
    }

    public void setReportListClickListener(ReportListClickInterface eventListClickListener) {
        this.mReportListClickInterface = eventListClickListener;
    }

    public void setGuestStatus(String guestStatus){
        this.guestStatus = guestStatus;
    }

    @Override
    protected int getView() {
        return R.layout.didan_item_reportlist4;
    }

    public interface ReportListClickInterface {
        void onClickReport(DidanReportBean.Result.CustomerVOIntent model);
    }

    protected class MyHolder extends BaseHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_report)
        TextView tvReport;

        public MyHolder(View view) {
            super(view);
        }
    }
}
