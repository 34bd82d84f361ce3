/*
 * Fills each report-list row from a CustomerVO with the building name, report time,
 * protection-expiry text and further views that depend on the status. A pending row created today
 * gets a per-second countdown to its creation time plus 15 minutes, but only while that moment is
 * still ahead. The CountDownTimer is stored on the holder, so the next bind of that recycled
 * holder cancels it. The adapter-wide isMember and guestStatus values apply to every row and
 * decide whether a row shows the visit button or a source label. Visit-button clicks go to the
 * registered ReportListClickInterface.
 */
package com.norlerix.chdc.adapter;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseHolder;
import com.norlerix.chdc.base.MyBaseAdapter;
import com.norlerix.chdc.model.DidanReportBean;
import com.norlerix.chdc.utils.TimeUtil;
import com.norlerix.chdc.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.xutils.common.util.LogUtil;

public class DidanReportListAdapter extends MyBaseAdapter<DidanReportBean.Result.CustomerVO, DidanReportListAdapter.MyHolder> {

    /**
     * Receiver of visit-button clicks; while null, binding attaches no listener to the button.
     */
    private ReportListClickInterface mReportListClickInterface;
    private boolean isMember = false;//是否为管理员
    /**
     * Shared by every row and compared with equals against "1" to "4" during binding, so it must
     * not be null.
     */
    private String guestStatus = "";//客户来源方式
    /**
     * Only rows bound after this call see the new value; rows already on screen keep their
     * visit-button state until rebound.
     */
    public void isMember(boolean state){
        isMember = state;
    }
    @Override
    protected int getView() {
        return R.layout.didan_item_reportlist;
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
     * A holder can be reused for another position, so its countdown and every optional view are
     * reset before the new record is written.
     */
    private void initItem(final MyHolder viewHolder, final int i) {
        // Without this cancel, an old timer would keep writing into tvTime after the holder shows
        // a different record.
        if (viewHolder.timer != null) {
            viewHolder.timer.cancel();
            viewHolder.timer = null;
        }
        // All optional views start hidden, and the status switch below turns on only the ones it
        // needs.
        viewHolder.tvTimeTitle.setVisibility(View.GONE);
        viewHolder.tvTime.setVisibility(View.GONE);
        viewHolder.tvVisit.setVisibility(View.GONE);
        viewHolder.tvGuestStatus.setVisibility(View.GONE);
        viewHolder.tvReason.setVisibility(View.GONE);
        //管理员隐藏带看按钮
        if (isMember) {
            viewHolder.tvVisit.setVisibility(View.GONE);
        }
        // data and mContext come from MyBaseAdapter; i must be a valid index into data.
        final DidanReportBean.Result.CustomerVO model = data.get(i);
        viewHolder.tvProjectName.setText("报备楼盘：" + model.getBuildingName());
        // With a null creation time, tvReportTime keeps whatever text the holder showed for its
        // previous row.
        if (model.getCreateTime() != null) {
            viewHolder.tvReportTime.setText("报备时间：" + model.getCreateTime());
        }
        //计算保护时间
        if (model.getProtectDate() != null) {
            //判断是否大于当前系统时间，是则显示到期时间
            long protectDate = TimeUtil.getDatelongMills("yyyy-MM-dd HH:mm:ss", model.getProtectDate()) - System.currentTimeMillis();
            // protectDate is the milliseconds from now to the protection date, read through
            // TimeUtil with the same pattern as the server strings; only a positive value shows
            // the expiry date.
            if (protectDate > 0) {
                viewHolder.tvDay2.setText(model.getProtectDate() + "到期");
            } else {
                viewHolder.tvDay2.setText("不在保护期内");
            }

        } else {
            viewHolder.tvDay2.setText("无");
        }

        // A null status makes this switch throw NullPointerException; values other than "0", "1"
        // and "2" leave tvStatus with its previous text.
        switch (model.getStatus()) {
            case "0"://审核状态
                viewHolder.tvStatus.setText("待审核");
                viewHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                // l is the milliseconds until creation time plus 15 minutes, or 0 when the
                // creation time is missing, falls on another day or is more than 15 minutes ago.
                long l = timeHandCreate(model.getCreateTime());
                //如果为本日的数据，进行倒计时
                if (l > 0) {
                    LogUtil.e("--------------------------是新的:" + model.getCreateTime());
                    viewHolder.tvTimeTitle.setVisibility(View.VISIBLE);
                    viewHolder.tvTime.setVisibility(View.VISIBLE);
                    // Example: a row created at 10:00:00 and bound at 10:05:30 gives l = 570000,
                    // so the first tick shows 9分30秒 and onFinish runs about 9.5 minutes later.
                    CountDownTimer timer = new CountDownTimer(l, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            // When the creation time is not in the future, l is at most 15
                            // minutes, so days and hours come out as 0 and minutes plus seconds
                            // cover the whole remaining time.
                            long days = millisUntilFinished / (1000 * 60 * 60 * 24);
                            long hours = (millisUntilFinished - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                            long minutes = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                            long second = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
                            viewHolder.tvTime.setText(minutes + "分" + second + "秒");
                        }

                        @Override
                        public void onFinish() {
                            // Only the countdown views are hidden; the status text stays 待审核 until
                            // the row is rebound.
                            viewHolder.tvTimeTitle.setVisibility(View.GONE);
                            viewHolder.tvTime.setVisibility(View.GONE);
                        }
                    };
                    timer.start();
                    // Kept on the holder so the next initItem for this holder can cancel it.
                    viewHolder.timer = timer;
                }
                break;
            case "1":
                // For approved rows, guestStatus is the same for every row, so the branch taken
                // depends on isFlow and isMember alone.
                viewHolder.tvStatus.setText("审核成功");
                viewHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_green));
                //判断客户来源方式
                if (guestStatus.equals("1") || guestStatus.equals("3")){//自带或我帮带
                    // Source "1" or "3" shows the visit button only when isFlow is 1. Other isFlow
                    // values leave it hidden.
                    if (model.getIsFlow() == 1) {
                        //管理员隐藏带看按钮
                        if (isMember) {
                            viewHolder.tvVisit.setVisibility(View.GONE);
                        }else {
                            viewHolder.tvVisit.setVisibility(View.VISIBLE);
                        }
                        // The listener captures this row's model, so each bind replaces it with
                        // the record now shown.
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
            case "2":
                // The reason appears only when the server sent one; otherwise tvReason stays
                // hidden from the reset above.
                if (model.getDescribeInfo() != null) {
                    viewHolder.tvReason.setVisibility(View.VISIBLE);
                    viewHolder.tvReason.setText("失败原因：" + model.getDescribeInfo());
                }
                // For rejected rows, sources "1" and "3" get text labels instead of the visit
                // button, and source "4" adds no label.
                viewHolder.tvStatus.setText("审核失败");
                viewHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.colorRed));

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
    }

    /**
     * 计算到报备时刻+15分钟的时间差（仅限当天）
     *
     * @return
     */
    private long timeHandCreate(String createTime) {
        // Returning 0 means the caller starts no countdown.
        if (createTime == null) {
            return 0;
        }
        //当前时间
        Date currDate = new Date(System.currentTimeMillis());

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date serverDate = null;
        // If parsing fails, serverDate stays null and is passed on to TimeUtils.isSameDay
        // unchanged.
        try {
            serverDate = format.parse(createTime);
        } catch (ParseException e) {
            e.printStackTrace();
            LogUtil.e("-------:e:" + e.toString());
        }
        //判断是否为同一天
        boolean isSameDay = TimeUtils.isSameDay(currDate, serverDate);
        // Only creation times on today's date qualify: a row created at 23:55 yesterday and
        // checked at 00:05 returns 0, even though its 00:10 deadline is still ahead.
        if (isSameDay) {
            //设置15分钟冲刺时间
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(serverDate);
            calendar.add(Calendar.MINUTE, 15);
            LogUtil.e("------------------本日审核完成时间：" + calendar.getTime().toString());
            // Example: created 14:20:00 and checked at 14:30:00 gives a deadline of 14:35:00 and
            // timeD = 300000; at 14:36:00 timeD is negative and 0 is returned.
            long timeD = calendar.getTime().getTime() - currDate.getTime();
            if (timeD > 0) {
                LogUtil.e("------------------是新的：" + calendar.getTime().toString());
                return timeD;
            } else {
                return 0;
            }
        }
        return 0;
    }

    /**
     * 计算到指定时刻+15分钟的时间差（仅限当天）
     *
     * @return
     */
    private long timeHandProject(String projectTime) {
        // Same computation as timeHandCreate, with projectTime as the base time.
        if (projectTime == null) {
            return 0;
        }
        //当前时间
        Date currDate = new Date(System.currentTimeMillis());

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date serverDate = null;
        try {
            serverDate = format.parse(projectTime);
        } catch (ParseException e) {
            e.printStackTrace();
            LogUtil.e("-------:e:" + e.toString());
        }
        //判断是否为同一天
        boolean isSameDay = TimeUtils.isSameDay(currDate, serverDate);
        if (isSameDay) {
            //设置15分钟冲刺时间
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(serverDate);
            calendar.add(Calendar.MINUTE, 15);
            LogUtil.e("------------------本日审核完成时间：" + calendar.getTime().toString());
            long timeD = calendar.getTime().getTime() - currDate.getTime();
            if (timeD > 0) {
                LogUtil.e("------------------是新的：" + calendar.getTime().toString());
                return timeD;
            } else {
                return 0;
            }
        }
        return 0;
    }

    public interface ReportListClickInterface {
        void onClickVisit(DidanReportBean.Result.CustomerVO customerVO);
    }

    public void setReportListClickListener(ReportListClickInterface reportListClickListener) {
        mReportListClickInterface = reportListClickListener;
    }

    /**
     * A null value here makes the equals calls in initItem throw.
     */
    public void setGuestStatus(String status){
        guestStatus = status;
    }


    /**
     * Holds the views bound by the ViewBinding class plus the countdown, if any, that is running
     * for the bound row.
     */
    protected class MyHolder extends BaseHolder {
        @BindView(R.id.tv_projectName)
        TextView tvProjectName;
        @BindView(R.id.tv_report_time)
        TextView tvReportTime;
        @BindView(R.id.tv_reason)
        TextView tvReason;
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
        @BindView(R.id.tv_visit)
        TextView tvVisit;
        @BindView(R.id.tv_guest_status)
        TextView tvGuestStatus;
        /**
         * Null when the bound row has no countdown; initItem cancels and clears it on each bind.
         */
        CountDownTimer timer;

        public MyHolder(View view) {
            super(view);
        }
    }
}
