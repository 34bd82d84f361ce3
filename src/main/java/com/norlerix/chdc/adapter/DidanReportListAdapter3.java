/*
 * Fills rows of a deal report list from CustomerVO items: project name, deal time, a deal status
 * label and, when the guest status is "2", either a pending-review tag or an evaluate button.
 * Callers set the member flag, the guest status and the click listener. initItem reads all three
 * when a row binds, so values set later only affect rows bound afterwards. Taps go out through
 * ReportListClickInterface, whose callbacks receive the row's model.
 */
package com.norlerix.chdc.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseHolder;
import com.norlerix.chdc.base.MyBaseAdapter;
import com.norlerix.chdc.model.DidanReportBean;

public class DidanReportListAdapter3 extends MyBaseAdapter<DidanReportBean.Result.CustomerVO, DidanReportListAdapter3.MyHolder> {

    private ReportListClickInterface mReportListClickInterface;
    /**
     * When true, the evaluate button is hidden on every bound row.
     */
    private boolean isMember = false;
    /**
     * Starts empty, so the guest status branch in initItem is skipped until setGuestStatus passes
     * "2". It must not be null, because initItem calls equals on it.
     */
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

    private void initItem(MyHolder holder, final int position) {
        // Members never see the evaluate button; the guest status branch below checks the flag
        // again before it shows the button.
        if (isMember){
            holder.tvEvaluate.setVisibility(android.view.View.GONE);
        }
        final DidanReportBean.Result.CustomerVO model = data.get(position);
        holder.tvProjectName.setText("成交楼盘：" + model.getBuildingName());
        if (model.getDealTime() != null) {
            holder.tvOkTime.setText("成交时间：" + model.getDealTime());
        } else {
            holder.tvOkTime.setText("成交时间：无");
        }
        // Status codes map to labels: "0" is pending review, "1" approved and "2" rejected. Any
        // other code is shown as is, so "3" yields 成交状态：3, and null shows 无.
        if (model.getDealStatus() != null) {
            if (model.getDealStatus().equals("0")) {
                holder.tvStatus.setText("成交状态：待审核");
            } else if (model.getDealStatus().equals("1")) {
                holder.tvStatus.setText("成交状态：审核通过");
            } else if (model.getDealStatus().equals("2")) {
                holder.tvStatus.setText("成交状态：审核拒绝");
            } else {
                holder.tvStatus.setText("成交状态：" + model.getDealStatus());
            }
        } else {
            holder.tvStatus.setText("成交状态：无");
        }
        // Guest status "2" picks one of three outcomes. A deal still at "0" shows the pending tag
        // and hides the button. A non-empty comment hides the button. Otherwise the button appears
        // for non-members and is wired to onClickEvaluate. For example, deal status "1", an empty
        // comment and isMember false give a visible, clickable evaluate button.
        if (this.guestStatus.equals("2")){
            holder.tvGuestStatus.setVisibility(View.GONE);
            if (model.getDealStatus() != null && model.getDealStatus().equals("0")){
                holder.tvEvaluate.setVisibility(View.GONE);
                holder.tvGuestStatus.setVisibility(View.VISIBLE);
                holder.tvGuestStatus.setText("待审核");
            } else if (model.getComment() != null && model.getComment().length() > 0) {
                holder.tvEvaluate.setVisibility(View.GONE);
            }else {
                if (this.isMember){
                    holder.tvEvaluate.setVisibility(View.GONE);
                }else {
                    holder.tvEvaluate.setVisibility(View.VISIBLE);
                }
                if (mReportListClickInterface != null) {
                    holder.tvEvaluate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mReportListClickInterface.onClickEvaluate(model);
                        }
                    });
                }
            }
        }
        // The whole row calls the item callback only if a listener was set before this bind.
        if (mReportListClickInterface != null) {
            holder.layItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mReportListClickInterface.onClickItem(model);
                }
            });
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
        return R.layout.didan_item_reportlist3;
    }

    public interface ReportListClickInterface {
        void onClickEvaluate(DidanReportBean.Result.CustomerVO model);
        void onClickItem(DidanReportBean.Result.CustomerVO model);
    }

    protected class MyHolder extends BaseHolder {

        @BindView(R.id.tv_projectName)
        TextView tvProjectName;
        @BindView(R.id.tv_ok_time)
        TextView tvOkTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_day_2)
        TextView tvDay2;
        @BindView(R.id.tv_time_title)
        TextView tvTimeTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_guest_status)
        TextView tvGuestStatus;
        @BindView(R.id.tv_evaluate)
        TextView tvEvaluate;
        @BindView(R.id.lay_item)
        LinearLayout layItem;

        public MyHolder(View view) {
            super(view);
        }
    }
}
