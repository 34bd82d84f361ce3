/*
 * Fills each visit-list row from a CustomerVO with the building name, protection-expiry text and,
 * depending on the status and the adapter-wide guestStatus, either a visit button or a source
 * label. Unlike DidanReportListAdapter, it runs no countdown and writes no status or report-time
 * text. It sends both whole-row clicks and visit-button clicks to one ReportListClickInterface.
 * Values given through isMember, setGuestStatus and setReportListClickListener apply to rows bound
 * after they are set.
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
import com.norlerix.chdc.utils.TimeUtil;

public class DidanReportListAdapter2 extends MyBaseAdapter<DidanReportBean.Result.CustomerVO, DidanReportListAdapter2.MyHolder> {

    private ReportListClickInterface mReportListClickInterface;
    private boolean isMember = false;//是否为管理员
    /**
     * Shared by every row and compared with equals during binding, so it must not be null.
     */
    private String guestStatus = "";//客户来源方式
    public void isMember(boolean state){
        isMember = state;
    }
    @Override
    protected int getView() {
        return R.layout.didan_item_reportlist2;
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
     * Only the visit button and the source label are reset, because they are the only views whose
     * visibility this method changes.
     */
    private void initItem(final MyHolder viewHolder, final int i) {
        viewHolder.tvVisit.setVisibility(View.GONE);
        viewHolder.tvGuestStatus.setVisibility(View.GONE);
        //管理员隐藏带看按钮
        if (isMember) {
            viewHolder.tvVisit.setVisibility(View.GONE);
        }
        // data comes from MyBaseAdapter; i must be a valid index into it.
        final DidanReportBean.Result.CustomerVO model = data.get(i);
        viewHolder.tvProjectName.setText("到访楼盘：" + model.getBuildingName());
        //计算保护时间
        if (model.getProtectDate() != null) {
            //判断是否大于当前系统时间，是则显示到期时间
            long protectDate = TimeUtil.getDatelongMills("yyyy-MM-dd HH:mm:ss", model.getProtectDate()) - System.currentTimeMillis();
            // Milliseconds from now to the protection date; a positive value shows the expiry
            // date, and zero or less shows the out-of-protection text.
            if (protectDate > 0) {
                viewHolder.tvDay2.setText(model.getProtectDate() + "到期");
            } else {
                viewHolder.tvDay2.setText("不在保护期内");
            }

        } else {
            viewHolder.tvDay2.setText("无");
        }


        // Status "0" and unknown values keep the reset state, and a null status makes the switch
        // throw NullPointerException.
        switch (model.getStatus()) {
            case "0"://审核状态
                break;
            case "1":
                //判断客户来源方式
                if (guestStatus.equals("1") || guestStatus.equals("3")){//自带或我帮带
                    // The visit button appears only for source "1" or "3", isFlow equal to 1 and a
                    // non-member viewer; any other combination leaves it hidden.
                    if (model.getIsFlow() == 1) {
                        //管理员隐藏带看按钮
                        if (isMember) {
                            viewHolder.tvVisit.setVisibility(View.GONE);
                        }else {
                            viewHolder.tvVisit.setVisibility(View.VISIBLE);
                        }
                        if (mReportListClickInterface != null) {
                            viewHolder.tvVisit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mReportListClickInterface.onClickVisit(model);
                                }
                            });
                        }
                    }
                }else if (guestStatus.equals("2")){//帮我带
                    viewHolder.tvGuestStatus.setVisibility(View.VISIBLE);
                    viewHolder.tvGuestStatus.setText("帮我带");
                }else if (guestStatus.equals("4")){//待抢单
                    viewHolder.tvGuestStatus.setVisibility(View.VISIBLE);
                    viewHolder.tvGuestStatus.setText("待抢单");
                }
                break;
            // For rejected rows, source "4" adds no label.
            case "2":
                //判断客户来源方式，1自带，2帮我带，3我帮带
                if (guestStatus.equals("2")){
                    viewHolder.tvGuestStatus.setVisibility(View.VISIBLE);
                    viewHolder.tvGuestStatus.setText("帮我带");
                }else if (guestStatus.equals("1")){
                    viewHolder.tvGuestStatus.setVisibility(View.VISIBLE);
                    viewHolder.tvGuestStatus.setText("自带");
                }else if (guestStatus.equals("3")){
                    viewHolder.tvGuestStatus.setVisibility(View.VISIBLE);
                    viewHolder.tvGuestStatus.setText("我帮带");
                }
                break;
        }
        // Set on every bind, so a tap reports the model now shown in this recycled row.
        if (mReportListClickInterface != null) {
            viewHolder.layItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mReportListClickInterface.onClickItem(model);//点击Item
                }
            });
        }
    }

    /**
     * onClickItem fires for taps anywhere on layItem, and onClickVisit only for the visit button.
     */
    public interface ReportListClickInterface {
        void onClickItem(DidanReportBean.Result.CustomerVO customerVO);
        void onClickVisit(DidanReportBean.Result.CustomerVO customerVO);

    }

    public void setReportListClickListener(ReportListClickInterface reportListClickListener) {
        mReportListClickInterface = reportListClickListener;
    }

    public void setGuestStatus(String status){
        guestStatus = status;
    }


    /**
     * Holds only bound views; unlike the first adapter's holder, it keeps no timer.
     */
    protected class MyHolder extends BaseHolder {
        @BindView(R.id.tv_projectName)
        TextView tvProjectName;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_day_2)
        TextView tvDay2;
        @BindView(R.id.tv_time_title)
        TextView tvTimeTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_visit)
        TextView tvVisit;
        @BindView(R.id.tv_guest_status)
        TextView tvGuestStatus;
        @BindView(R.id.lay_item)
        LinearLayout layItem;

        public MyHolder(View view) {
            super(view);
        }
    }
}
