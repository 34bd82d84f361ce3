/*
 * Fills each row of a list of reported customers from a
 * DidanReportCustomerBean.Result.ReportCustomer record: the name, the phone, a status label,
 * optional broker name and phone, and, for pending records created today, a countdown to fifteen
 * minutes after creation. initItem does all of the work at bind time. It reads three pieces of
 * adapter state that callers set beforehand: the click listener, the tab index in whichItem that
 * picks one switch branch, and the isMember flag that masks the phone and hides the action views.
 * Because holders are reused, each bind first cancels any countdown left on the holder and hides
 * the broker rows. Taps are passed on to the ReportCustomerClickInterface together with the row's
 * record.
 */
package com.norlerix.chdc.adapter;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseHolder;
import com.norlerix.chdc.base.MyBaseAdapter;
import com.norlerix.chdc.model.DidanReportCustomerBean;
import com.norlerix.chdc.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.xutils.common.util.LogUtil;

/**
 * 报备客户
 */

public class DidanReportCustomerAdapter extends MyBaseAdapter<DidanReportCustomerBean.Result.ReportCustomer, DidanReportCustomerAdapter.MyHolder> {
    /**
     * Receives the taps. It is only read during initItem, so rows bound while it is null get no
     * new click handlers.
     */
    private ReportCustomerClickInterface reportCustomerClickListener;
    /**
     * Tab index set through setWhichItem. initItem handles 0, 1, 2, 3, 4 and 6; any other value
     * leaves only the name, phone and call-icon setup that every row gets.
     */
    private int whichItem = 0;//当前列表的分类

    private boolean isMember = false;//为true时隐藏客户电话中间四位及拨号、报备、点评按钮

    /**
     * Row layout; it must contain every id that MyHolder binds, or the required view lookups fail.
     */
    @Override
    protected int getView() {
        return R.layout.didan_item_reportcustomer;
    }

    @Override
    protected MyHolder getHolder(View inflate) {
        return new MyHolder(inflate);
    }

    /**
     * All per-row setup is delegated to initItem.
     */
    @Override
    protected void bindEvent(MyHolder viewHolder, int position) {
        initItem(viewHolder, position);
    }

    /**
     * Binds one record to a possibly reused holder in three stages: it clears what the previous
     * record left behind, fills the fields every tab shares, and then lets whichItem choose the
     * status label, broker details, countdown and action handlers.
     */
    private void initItem(final MyHolder viewHolder, int position) {
        // Data is the list held by the base adapter; position must be a valid index into it.
        final DidanReportCustomerBean.Result.ReportCustomer model = data.get(position);
        // Tags the countdown text view with the record's id.
        viewHolder.tvTime.setId(model.getId());
        // A reused holder may still carry a running timer from the record it showed before.
        // Cancelling it stops that timer's onTick from writing another record's time into this
        // row, and the countdown views stay hidden unless a new countdown shows them.
        if (viewHolder.timer != null) {
            viewHolder.timer.cancel();
            viewHolder.timer = null;
            viewHolder.tvTimeTitle.setVisibility(View.GONE);
            viewHolder.tvTime.setVisibility(View.GONE);
        }
        // Only some branches show the broker name and phone, so both start hidden on every bind
        // and the previous record's broker is not left on screen.
        viewHolder.tvMember.setVisibility(View.GONE);
        viewHolder.layMemberPhone.setVisibility(View.GONE);

        viewHolder.tvName.setText("客户姓名：" + model.getName());

        if (isMember) {
            // For an 11-digit value such as 12345678901 the result is 123****8901: the first three
            // and last four digits are kept and the four between are replaced; text without a run
            // of eleven digits passes through unchanged.
            String phone = model.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");//隐藏中间的四位数字
            viewHolder.tvPhone.setText("客户电话：" + phone);
            viewHolder.tvReport.setVisibility(View.GONE);
            viewHolder.tvEvaluate.setVisibility(View.GONE);
            viewHolder.imgTel.setVisibility(View.GONE);
            viewHolder.imgTelMember.setVisibility(View.GONE);
        } else {
            viewHolder.tvPhone.setText("客户电话：" + model.getPhone());
        }

        // Every tab wires the customer call icon, but only when a listener was set before this
        // bind.
        if (reportCustomerClickListener != null)
            viewHolder.imgTel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportCustomerClickListener.onClickPhone1(model);
                }
            });
        // Logs the two status codes of each bound record.
        LogUtil.e("-----------------------" + model.getStatus() + "," + model.getGuestStatus());

        // The branches below only add to the common setup. Cases 1 and 2 run identical code, and
        // no case handles 5.
        switch (whichItem) {
            // The all tab adds nothing here, so it shows no status label or broker rows from this
            // switch.
            case 0://全部

                break;
            // Status decides the label first: 0 is pending and may count down, 2 is rejected
            // unless guest status is 3, and 1 takes its label from guest status.
            case 1://待审核

                viewHolder.tvGuestStatus.setVisibility(View.VISIBLE);
                if (model.getStatus().equals("0")) {
                    viewHolder.tvGuestStatus.setText("待审核");
                    // timeHand returns the milliseconds left until fifteen minutes after creation
                    // when the record was made today, otherwise 0, so only pending records still
                    // inside that window count down.
                    long newTime = timeHand(model.getCreateTime());
                    if (newTime > 0) {
                        LogUtil.e("--------------------------是新的:" + model.getCreateTime());

                        viewHolder.tvTimeTitle.setVisibility(View.VISIBLE);
                        viewHolder.tvTime.setVisibility(View.VISIBLE);

                        // The timer is stored on the holder so the next bind of this holder can
                        // cancel it; it ticks every 1000 ms starting from newTime.
                        viewHolder.timer = new CountDownTimer(newTime, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                long leave = millisUntilFinished;
                                // With 754000 ms left: day 0, hour 0, minutes = 754000 / 60000 =
                                // 12, leave = 754000 - 720000 = 34000, second 34, so the text
                                // reads 12分34秒.
                                long day = leave / (24 * 60 * 60 * 1000);
                                leave = leave - day * (24 * 60 * 60 * 1000);
                                long hour = leave / (60 * 60 * 1000);
                                leave = leave - hour * (60 * 60 * 1000);
                                long minutes = leave / (60 * 1000);
                                long second = (leave - minutes * (60 * 1000)) / 1000;

                                // Days and hours are computed but not shown in the text.
                                viewHolder.tvTime.setText(minutes + "分" + second + "秒");
                            }

                            @Override
                            public void onFinish() {
                                // When the window ends the countdown views are hidden, and the
                                // pending label stays as it was set.
                                viewHolder.tvTimeTitle.setVisibility(View.GONE);
                                viewHolder.tvTime.setVisibility(View.GONE);
                            }
                        }.start();


                    }
                } else if (model.getStatus().equals("2")) {
                    //0:待审核，1:自带，2:拒绝，3帮带，4待抢单
                    if (model.getGuestStatus().equals("3")) {
                        // Status 2 with guest status 3 shows the I-help label instead of the
                        // rejected one.
                        viewHolder.tvGuestStatus.setText("我帮带");
                    } else {
                        viewHolder.tvGuestStatus.setText("审核拒绝");
                    }
                } else if (model.getStatus().equals("1")) {
                    // Status 1 labels by guest status, and for guest status 2 and 3 it also fills
                    // in the other broker's name and phone.
                    if (model.getGuestStatus().equals("1")) {
                        viewHolder.tvGuestStatus.setText("自带");
                    } else if (model.getGuestStatus().equals("2")) {
                        viewHolder.tvGuestStatus.setText("帮我带");
                        //伙伴带看
                        if (model.getMemberName() != null) {
                            // The name and phone rows are shown independently, each only when its
                            // value is non-null, so either one can appear alone.
                            viewHolder.tvMember.setVisibility(View.VISIBLE);
                            viewHolder.tvMember.setText("带看经纪人：" + model.getMemberName());
                        }
                        //伙伴电话
                        if (model.getMemberPhone() != null) {
                            viewHolder.layMemberPhone.setVisibility(View.VISIBLE);
                            viewHolder.tvMemberPhone.setText("带看经纪人电话：" + model.getMemberPhone());
                            // onClickPhone2 receives the whole record, not the number on screen,
                            // both here and in the guest status 3 branch.
                            if (reportCustomerClickListener != null)
                                viewHolder.imgTelMember.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        reportCustomerClickListener.onClickPhone2(model);
                                    }
                                });
                        }
                    } else if (model.getGuestStatus().equals("3")) {
                        viewHolder.tvGuestStatus.setText("我帮带");
                        //报备伙伴
                        if (model.getReportManName() != null) {
                            // For guest status 3 the same tvMember and phone views show the
                            // reporting broker instead of the accompanying one.
                            viewHolder.tvMember.setVisibility(View.VISIBLE);
                            viewHolder.tvMember.setText("报备经纪人：" + model.getReportManName());
                        }
                        //报备伙伴电话
                        if (model.getReportManPhone() != null) {
                            viewHolder.layMemberPhone.setVisibility(View.VISIBLE);
                            viewHolder.tvMemberPhone.setText("报备经纪人电话：" + model.getReportManPhone());
                            if (reportCustomerClickListener != null) {
                                viewHolder.imgTelMember.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        reportCustomerClickListener.onClickPhone2(model);
                                    }
                                });
                            }
                        }
                    } else if (model.getGuestStatus().equals("4")) {
                        // Guest status 4 gets only a label, with no broker rows.
                        viewHolder.tvGuestStatus.setText("待抢单");
                    }
                }
                break;
            // Same steps as case 1, line for line; a change made to one of these two branches
            // needs the same change in the other to keep the two tabs alike.
            case 2://审核拒绝
                viewHolder.tvGuestStatus.setVisibility(View.VISIBLE);
                if (model.getStatus().equals("0")) {
                    viewHolder.tvGuestStatus.setText("待审核");
                    long newTime = timeHand(model.getCreateTime());
                    if (newTime > 0) {
                        LogUtil.e("--------------------------是新的:" + model.getCreateTime());

                        viewHolder.tvTimeTitle.setVisibility(View.VISIBLE);
                        viewHolder.tvTime.setVisibility(View.VISIBLE);

                        viewHolder.timer = new CountDownTimer(newTime, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                long leave = millisUntilFinished;
                                long day = leave / (24 * 60 * 60 * 1000);
                                leave = leave - day * (24 * 60 * 60 * 1000);
                                long hour = leave / (60 * 60 * 1000);
                                leave = leave - hour * (60 * 60 * 1000);
                                long minutes = leave / (60 * 1000);
                                long second = (leave - minutes * (60 * 1000)) / 1000;

                                viewHolder.tvTime.setText(minutes + "分" + second + "秒");
                            }

                            @Override
                            public void onFinish() {
                                viewHolder.tvTimeTitle.setVisibility(View.GONE);
                                viewHolder.tvTime.setVisibility(View.GONE);
                            }
                        }.start();
                    }
                } else if (model.getStatus().equals("2")) {
                    //0:待审核，1:自带，2:拒绝，3帮带，4待抢单
                    if (model.getGuestStatus().equals("3")) {
                        viewHolder.tvGuestStatus.setText("我帮带");
                    } else {
                        viewHolder.tvGuestStatus.setText("审核拒绝");
                    }
                } else if (model.getStatus().equals("1")) {
                    if (model.getGuestStatus().equals("1")) {
                        viewHolder.tvGuestStatus.setText("自带");
                    } else if (model.getGuestStatus().equals("2")) {
                        viewHolder.tvGuestStatus.setText("帮我带");
                        //伙伴带看
                        if (model.getMemberName() != null) {
                            viewHolder.tvMember.setVisibility(View.VISIBLE);
                            viewHolder.tvMember.setText("带看经纪人：" + model.getMemberName());
                        }
                        //伙伴电话
                        if (model.getMemberPhone() != null) {
                            viewHolder.layMemberPhone.setVisibility(View.VISIBLE);
                            viewHolder.tvMemberPhone.setText("带看经纪人电话：" + model.getMemberPhone());
                            if (reportCustomerClickListener != null)
                                viewHolder.imgTelMember.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        reportCustomerClickListener.onClickPhone2(model);
                                    }
                                });
                        }
                    } else if (model.getGuestStatus().equals("3")) {
                        viewHolder.tvGuestStatus.setText("我帮带");
                        //报备伙伴
                        if (model.getReportManName() != null) {
                            viewHolder.tvMember.setVisibility(View.VISIBLE);
                            viewHolder.tvMember.setText("报备经纪人：" + model.getReportManName());
                        }
                        //报备伙伴电话
                        if (model.getReportManPhone() != null) {
                            viewHolder.layMemberPhone.setVisibility(View.VISIBLE);
                            viewHolder.tvMemberPhone.setText("报备经纪人电话：" + model.getReportManPhone());
                            if (reportCustomerClickListener != null) {
                                viewHolder.imgTelMember.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        reportCustomerClickListener.onClickPhone2(model);
                                    }
                                });
                            }
                        }
                    } else if (model.getGuestStatus().equals("4")) {
                        viewHolder.tvGuestStatus.setText("待抢单");
                    }
                }
                break;
            // Labels by guest status alone without looking at status, and never starts a
            // countdown.
            case 3://自带
                viewHolder.tvGuestStatus.setVisibility(View.VISIBLE);
                if (model.getGuestStatus().equals("1")) {
                    viewHolder.tvGuestStatus.setText("自带");
                } else if (model.getGuestStatus().equals("2")) {
                    viewHolder.tvGuestStatus.setText("帮我带");
                    //伙伴带看
                    if (model.getMemberName() != null) {
                        viewHolder.tvMember.setVisibility(View.VISIBLE);
                        viewHolder.tvMember.setText("带看经纪人：" + model.getMemberName());
                    }
                    //伙伴电话
                    if (model.getMemberPhone() != null) {
                        viewHolder.layMemberPhone.setVisibility(View.VISIBLE);
                        viewHolder.tvMemberPhone.setText("带看经纪人电话：" + model.getMemberPhone());
                        if (reportCustomerClickListener != null)
                            viewHolder.imgTelMember.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    reportCustomerClickListener.onClickPhone2(model);
                                }
                            });
                    }
                } else if (model.getGuestStatus().equals("3")) {
                    viewHolder.tvGuestStatus.setText("我帮带");
                    //报备伙伴
                    if (model.getReportManName() != null) {
                        viewHolder.tvMember.setVisibility(View.VISIBLE);
                        viewHolder.tvMember.setText("报备经纪人：" + model.getReportManName());
                    }
                    //报备伙伴电话
                    if (model.getReportManPhone() != null) {
                        viewHolder.layMemberPhone.setVisibility(View.VISIBLE);
                        viewHolder.tvMemberPhone.setText("报备经纪人电话：" + model.getReportManPhone());
                        if (reportCustomerClickListener != null)
                            viewHolder.imgTelMember.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    reportCustomerClickListener.onClickPhone2(model);
                                }
                            });
                    }
                }
                break;
            // Attaches the report and evaluate handlers, then labels the row and fills broker
            // details the same way case 3 does.
            case 4://帮我带

                // Report and evaluate taps hand the row's record to the listener.
                if (reportCustomerClickListener != null) {//报备、点评
                    viewHolder.tvReport.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reportCustomerClickListener.onClickReport(model);
                        }
                    });
                    viewHolder.tvEvaluate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reportCustomerClickListener.onClickEvaluate(model);
                        }
                    });
                }
                viewHolder.tvGuestStatus.setVisibility(View.VISIBLE);
                if (model.getGuestStatus().equals("1")) {
                    viewHolder.tvGuestStatus.setText("自带");
                } else if (model.getGuestStatus().equals("2")) {
                    viewHolder.tvGuestStatus.setText("帮我带");
                    //是否点评
                    if (model.getComment() != null && model.getComment().length() > 0) {
                        viewHolder.tvEvaluate.setVisibility(View.GONE);
                    } else {
                        viewHolder.tvEvaluate.setVisibility(View.GONE);
                    }

                    //伙伴带看
                    if (model.getMemberName() != null) {
                        viewHolder.tvMember.setVisibility(View.VISIBLE);
                        viewHolder.tvMember.setText("带看经纪人：" + model.getMemberName());
                    }
                    //伙伴电话
                    if (model.getMemberPhone() != null) {
                        viewHolder.layMemberPhone.setVisibility(View.VISIBLE);
                        viewHolder.tvMemberPhone.setText("带看经纪人电话：" + model.getMemberPhone());
                        if (reportCustomerClickListener != null)
                            viewHolder.imgTelMember.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    reportCustomerClickListener.onClickPhone2(model);
                                }
                            });
                    }
                } else if (model.getGuestStatus().equals("3")) {
                    viewHolder.tvGuestStatus.setText("我帮带");
                    //报备伙伴
                    if (model.getReportManName() != null) {
                        viewHolder.tvMember.setVisibility(View.VISIBLE);
                        viewHolder.tvMember.setText("报备经纪人：" + model.getReportManName());
                    }
                    //报备伙伴电话
                    if (model.getReportManPhone() != null) {
                        viewHolder.layMemberPhone.setVisibility(View.VISIBLE);
                        viewHolder.tvMemberPhone.setText("报备经纪人电话：" + model.getReportManPhone());
                        if (reportCustomerClickListener != null)
                            viewHolder.imgTelMember.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    reportCustomerClickListener.onClickPhone2(model);
                                }
                            });
                    }

                }
                break;
            // Decides which action views appear: report for guest status 1 and 2, and evaluate
            // only for guest status 2 rows that have no comment.
            case 6://自带、点评
                if (reportCustomerClickListener != null) {//报备、点评
                    viewHolder.tvReport.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reportCustomerClickListener.onClickReport(model);
                        }
                    });
                    viewHolder.tvEvaluate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reportCustomerClickListener.onClickEvaluate(model);
                        }
                    });
                }
                // Guest status 1 offers report but not evaluate, and adds no broker rows.
                if (model.getGuestStatus().equals("1")) {//自带
                    viewHolder.tvReport.setVisibility(View.VISIBLE);
                    viewHolder.tvEvaluate.setVisibility(View.GONE);

                } else if (model.getGuestStatus().equals("2")) {//帮我带
                    viewHolder.tvReport.setVisibility(View.VISIBLE);
                    // A non-empty comment hides evaluate, while null or an empty string shows it,
                    // so a comment of "" still offers the button.
                    if (model.getComment() != null && model.getComment().length() > 0) {
                        viewHolder.tvEvaluate.setVisibility(View.GONE);
                    } else {
                        viewHolder.tvEvaluate.setVisibility(View.VISIBLE);
                    }

                    //伙伴带看
                    if (model.getMemberName() != null) {
                        viewHolder.tvMember.setVisibility(View.VISIBLE);
                        viewHolder.tvMember.setText("带看经纪人：" + model.getMemberName());
                    }
                    //伙伴电话
                    if (model.getMemberPhone() != null) {
                        viewHolder.layMemberPhone.setVisibility(View.VISIBLE);
                        viewHolder.tvMemberPhone.setText("带看经纪人电话：" + model.getMemberPhone());
                        if (reportCustomerClickListener != null)
                            viewHolder.imgTelMember.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    reportCustomerClickListener.onClickPhone2(model);
                                }
                            });
                    }
                } else if (model.getGuestStatus().equals("3")) {//我帮带
                    // Within case 6, only guest status 3 makes the status label visible.
                    viewHolder.tvGuestStatus.setVisibility(View.VISIBLE);
                    viewHolder.tvGuestStatus.setText("我帮带");
                    //报备伙伴
                    if (model.getReportManName() != null) {
                        viewHolder.tvMember.setVisibility(View.VISIBLE);
                        viewHolder.tvMember.setText("报备经纪人：" + model.getReportManName());
                    }
                    //报备伙伴电话
                    if (model.getReportManPhone() != null) {
                        viewHolder.layMemberPhone.setVisibility(View.VISIBLE);
                        viewHolder.tvMemberPhone.setText("报备经纪人电话：" + model.getReportManPhone());
                        if (reportCustomerClickListener != null)
                            viewHolder.imgTelMember.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    reportCustomerClickListener.onClickPhone2(model);
                                }
                            });
                    }

                }
                break;
        }
    }

    //当天创建的报备，返回距创建后15分钟还剩的毫秒数，否则返回0
    private long timeHand(String createTime) {
        //获取当前时间
        Date nowTime = new Date(System.currentTimeMillis());

        // createTime must match this pattern; text in any other form fails to parse, and the
        // failure is logged.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // Parsing uses the default time zone of the SimpleDateFormat, the same zone the
            // Calendar below uses.
            date = df.parse(createTime);
        } catch (ParseException e) {
            e.printStackTrace();
            LogUtil.e("-------:e:" + e.toString());
        }

        // A remaining time is computed only when TimeUtils.isSameDay accepts the current and
        // creation dates; otherwise the result is 0.
        if (TimeUtils.isSameDay(nowTime, date)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // The deadline is the creation time plus fifteen minutes.
            calendar.add(Calendar.MINUTE, 15);
            LogUtil.e("------------------本日审核完成时间：" + calendar.getTime().toString());
            // Created at 10:00:00 and checked at 10:05:30, the deadline is 10:15:00 and cc is
            // 570000 ms, so the first tick shows about 9分30秒.
            long cc = calendar.getTime().getTime() - nowTime.getTime();

            // Once fifteen minutes have passed, cc is zero or negative and 0 is returned, which
            // initItem treats as no countdown.
            if (cc > 0) {
                LogUtil.e("------------------是新的：" + calendar.getTime().toString());
                return cc;
            }
            return 0;
        } else {
            return 0;
        }


    }

    /**
     * Must be called before rows bind, since initItem attaches handlers only while this is
     * non-null.
     */
    public void setReportCustomerClickListener(ReportCustomerClickInterface reportCustomerClickListener) {
        this.reportCustomerClickListener = reportCustomerClickListener;
    }

    /**
     * Each callback gets the row's record rather than a position or a phone number.
     */
    public interface ReportCustomerClickInterface {

        //点击报备
        void onClickReport(DidanReportCustomerBean.Result.ReportCustomer reportCustomer);

        //点击点评
        void onClickEvaluate(DidanReportCustomerBean.Result.ReportCustomer reportCustomer);

        //点击电话拨打客户电话
        void onClickPhone1(DidanReportCustomerBean.Result.ReportCustomer reportCustomer);

        //点击电话拨打伙伴电话
        void onClickPhone2(DidanReportCustomerBean.Result.ReportCustomer reportCustomer);

    }

    /**
     * Takes effect for rows bound after the call; rows already on screen keep their old branch
     * until they are bound again.
     */
    public void setWhichItem(int whichItem) {
        this.whichItem = whichItem;
    }

    /**
     * Like setWhichItem, this flag is read only inside initItem, so it affects rows bound after
     * the call.
     */
    public void isMember(boolean member) {
        isMember = member;
    }

    /**
     * Field ids match those looked up in DidanReportCustomerAdapter$MyHolder_ViewBinding, which
     * writes these package-visible fields.
     */
    protected class MyHolder extends BaseHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_member)
        TextView tvMember;
        @BindView(R.id.tv_member_phone)
        TextView tvMemberPhone;
        @BindView(R.id.tv_guest_status)
        TextView tvGuestStatus;
        @BindView(R.id.tv_time_title)
        TextView tvTimeTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_report)
        TextView tvReport;
        @BindView(R.id.tv_evaluate)
        TextView tvEvaluate;
        @BindView(R.id.img_tel)
        ImageView imgTel;
        @BindView(R.id.img_tel_member)
        ImageView imgTelMember;
        @BindView(R.id.lay_member_phone)
        LinearLayout layMemberPhone;
        /**
         * Countdown that currently drives tvTime for this row, or null; the holder owns it so a
         * rebind can cancel it.
         */
        CountDownTimer timer;

        /**
         * Passes the row's root view up to BaseHolder.
         */
        public MyHolder(View inflate) {
            super(inflate);
        }

    }
}
