/*
 * Shows the details of a customer who was given up, built from a ReportCustomer that arrives in
 * the launching Intent under the key "ReportCustomer". initView fills the customer, time and
 * broker rows, picks which action buttons to show from the customer's type and guest status, and
 * starts a server lookup through getList. initView does nothing when reportCustomer is null, so it
 * needs initData to have read the extra first. The lookup callback stores the parsed response in
 * bean and posts a Handler message, and the Handler calls showUI to fill the reason, note and
 * ratings. Button clicks dial numbers or open follow-up screens with the same ReportCustomer, and
 * a confirmed give-up is passed back to this screen's caller.
 */
package com.norlerix.chdc.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanReportCustomerBean;
import com.norlerix.chdc.model.DidanVisitListBean;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.StringUtils;
import com.norlerix.chdc.utils.ToastUtlis;
import com.norlerix.chdc.view.DidanSwipeFlushView;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Detail screen for a given-up customer; the bound views are filled in two stages, first from the
 * Intent extra and then from the server response.
 */
public class DidanMyClientDetailFailActivity extends BaseActivity {


    @BindView(R.id.swipeFlushView)
    DidanSwipeFlushView swipeFlushView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.tv_member_phone)
    TextView tvMemberPhone;
    @BindView(R.id.tv_member_evaluate)
    TextView tv_member_evaluate;
    @BindView(R.id.img_tel)
    ImageView imgPhone;
    @BindView(R.id.img_tel_member)
    ImageView imgPhoneMember;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_oldnew)
    TextView tvOldNew;
    @BindView(R.id.lay_nz)
    LinearLayout layNZ;
    @BindView(R.id.view2)
    View line;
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
    @BindView(R.id.lay_evaluate)
    LinearLayout layEvaluate;

    /**
     * Customer read from the Intent in initData. The click handlers pass it on to the next
     * screens, and getList reads its num and sameNum.
     */
    private DidanReportCustomerBean.Result.ReportCustomer reportCustomer = null;
    /**
     * Last successful lookup response. It is written in the network callback before message 1 is
     * sent, so showUI always sees the response that triggered it.
     */
    private DidanVisitListBean bean = null;

    /**
     * Created with no Looper argument, so it is bound to the thread that builds the activity. what
     * 1 redraws the evaluation section through showUI, what -1 shows a "查询失败" toast, and any other
     * value is ignored.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandlerCustomer = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showUI();
                    break;
                case -1:
                    ToastUtlis.show(DidanMyClientDetailFailActivity.this, "查询失败");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("客户详情");
        // Without a customer, this whole block is skipped, including the refresh listener and the
        // first getList call, so the screen keeps only its title.
        if (reportCustomer != null) {
            tvName.setText("客户姓名：" + reportCustomer.getName());
            tvPhone.setText("客户电话：" + reportCustomer.getPhone());
            tvTime.setText("放弃时间：" + reportCustomer.getUpdateTime());
            // A missing member name also hides the evaluate entry, and a missing member phone
            // hides its dial icon. Each check is separate, so a name without a phone still shows
            // the name but has no dial icon.
            if (reportCustomer.getMemberName() != null) {
                tvMember.setText("带看经纪人姓名：" + reportCustomer.getMemberName());
            } else {
                tvMember.setText("");
                tv_member_evaluate.setVisibility(View.GONE);
            }
            if (reportCustomer.getMemberPhone() != null) {
                tvMemberPhone.setText("带看经纪人电话：" + reportCustomer.getMemberPhone());
            } else {
                tvMemberPhone.setText("");
                imgPhoneMember.setVisibility(View.GONE);
            }

            // Types "1" and "2" behave the same: the tips row and divider are shown, and guest
            // status "1" or "3" shows both the report and give-up buttons. Type "3" shows only the
            // report button for those statuses, and status "3" also shows tvOldNew. For example,
            // type "3" with status "3" gives tips row, report and tvOldNew, while tv_finish keeps
            // its layout visibility. Any other type leaves every button as the layout defines it.
            if (reportCustomer.getType().equals("1")) {
                layNZ.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);

                if (reportCustomer.getGuestStatus().equals("1")||
                        reportCustomer.getGuestStatus().equals("3")) {
                    tvReport.setVisibility(View.VISIBLE);
                    tvFinish.setVisibility(View.VISIBLE);
                }
            } else if (reportCustomer.getType().equals("2")) {
                layNZ.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);

                if (reportCustomer.getGuestStatus().equals("1")||
                        reportCustomer.getGuestStatus().equals("3")) {
                    tvReport.setVisibility(View.VISIBLE);
                    tvFinish.setVisibility(View.VISIBLE);
                }
            } else if (reportCustomer.getType().equals("3")) {
                layNZ.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                if (reportCustomer.getGuestStatus().equals("1")||
                        reportCustomer.getGuestStatus().equals("3")) {
                    tvReport.setVisibility(View.VISIBLE);
                }
                if (reportCustomer.getGuestStatus().equals("3")) {
                    tvOldNew.setVisibility(View.VISIBLE);
                }
            }
            //刷新
            swipeFlushView.setOnFlushListener(new DidanSwipeFlushView.OnFlushListener() {
                // A pull-to-refresh runs the same lookup again; the callback clears the refresh
                // indicator.
                @Override
                public void onFlush() {
                    LogUtil.e("-------------刷新数据");
                    getList();
                }
            });
            // First load, which runs once the header rows are filled.
            getList();

        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The extra must be a ReportCustomer or the cast fails. A missing extra leaves the field
        // null.
        reportCustomer = (DidanReportCustomerBean.Result.ReportCustomer) getIntent().getSerializableExtra("ReportCustomer");
    }


    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_myclientdetail_fail_didan;
    }

    /**
     * One handler serves every bound click; ids with no case fall through to default and do
     * nothing.
     */
    @OnClick({R.id.lay_back, R.id.tv_report, R.id.img_tel_member, R.id.tv_finish,
            R.id.lay_nz, R.id.tv_oldnew, R.id.img_tel, R.id.tv_member_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back://返回

                finish();
                break;
            // Opens the report screen for the same customer, and this screen stays open
            // underneath.
            case R.id.tv_report:
                Intent intent = new Intent(DidanMyClientDetailFailActivity.this, DidanReportClientActivity.class);
                intent.putExtra("ReportCustomer", reportCustomer);
                startActivity(intent);
                break;
            case R.id.img_tel:


                // Dials the customer's own number. The broker icon below is hidden when the member
                // phone is null.
                call(reportCustomer.getPhone());
                break;
            case R.id.img_tel_member:

                call(reportCustomer.getMemberPhone());
                break;
            // Request code 4 is matched in onActivityResult so that a confirmed give-up can close
            // this screen as well.
            case R.id.tv_finish://放弃客户
                Intent intentreport = new Intent(DidanMyClientDetailFailActivity.this, DidanGiveUpClientActivity.class);
                intentreport.putExtra("ReportCustomer", reportCustomer);
                startActivityForResult(intentreport, 4);
                break;
            case R.id.lay_nz:
                Intent intentTip = new Intent(DidanMyClientDetailFailActivity.this, DidanTipsActivity.class);
                intentTip.putExtra("ReportCustomer", reportCustomer);
                startActivity(intentTip);
                break;
            // Only closes this screen, with no result set.
            case R.id.tv_oldnew:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1 from request 4 counts. This screen then returns result 4 and
        // closes, passing the give-up on to its own caller; any other result leaves it open.
        if (requestCode == 4 && resultCode == 1) {
            setResult(4);
            finish();
        }
    }

    /**
     * Fills the server-side rows from bean. The rating section is shown only when the list has
     * exactly three items. Each item is split on "星", and the text before it is parsed as that
     * bar's rating. For example, "4星x" splits to ["4","x"] and sets 4.0. "4星" splits to ["4"]
     * because String.split drops trailing empty parts, so that bar keeps its old rating. A
     * non-numeric prefix makes Float.parseFloat throw NumberFormatException.
     */
    private void showUI() {
        if (bean != null) {
            tvReason.setText("放弃原因：" + bean.getResult().getReason());
            tvMsg.setText("备注信息：" + bean.getResult().getRefuseNote());
            if (bean.getResult().getDataDictItemDTOS() != null && bean.getResult().getDataDictItemDTOS().size() == 3) {
                layEvaluate.setVisibility(View.VISIBLE);
                String s = bean.getResult().getDataDictItemDTOS().get(0);
                String[] split = s.split("星");
                if (split.length >= 2) {
                    ratingBar1.setRating(Float.parseFloat(split[0]));
                }
                s = bean.getResult().getDataDictItemDTOS().get(1);
                String[] split2 = s.split("星");
                if (split2.length >= 2) {
                    ratingBar2.setRating(Float.parseFloat(split2[0]));
                }
                s = bean.getResult().getDataDictItemDTOS().get(2);
                String[] split3 = s.split("星");
                if (split3.length >= 2) {
                    ratingBar3.setRating(Float.parseFloat(split3[0]));
                }
                // A null comment or score shows the "未评价" fallback, so stale text from an earlier
                // refresh is overwritten.
                if (bean.getResult().getComment() != null) {
                    tvComment.setText("评语：" + bean.getResult().getComment());
                } else {
                    tvComment.setText("评语：未评价");
                }
                if (bean.getResult().getScore() != null) {
                    tvScore.setText("评价总分：" + bean.getResult().getScore());
                } else {
                    tvScore.setText("评价总分：未评价");
                }
            }
        }
    }

    /**
     * 跟进放弃客户详情查询
     */
    private void getList() {
        // Posts type "4" with the customer's num and sameNum, plus token and Cookie headers from
        // FinalContent. setUseCookie(false) leaves the library's own cookie store out, so only the
        // explicit Cookie header is sent. reportCustomer must be non-null here.
        RequestParams param = new RequestParams("http://api.example:20001/api/customer/selectCustomerById");
        param.addHeader("token", FinalContent.TOKE);
        param.addHeader("Cookie", FinalContent.COOKIE);
        param.addBodyParameter("type", "4");
        param.addBodyParameter("num", reportCustomer.getNum());
        param.addBodyParameter("sameNum", reportCustomer.getSameNum());
        param.setUseCookie(false);
        x.http().post(param, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Both refresh and load-more indicators are cleared on any reply, before parsing,
                // so a bad body still stops the spinner.
                swipeFlushView.setFlushing(false);
                swipeFlushView.setLoading(false);
                LogUtil.e("-------------演示查询放弃客户详情：result:" + result);
                // An empty body, a missing code (getString throws), malformed JSON, or code "0"
                // with no result all lead to message -1. Code "0" with a result leads to message
                // 1. Any other non-empty code shows the server's msg directly.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jo = new JSONObject(result);
                        String code = jo.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                // bean is assigned before the message is sent, because showUI
                                // reads the field and does not read the message.
                                bean = new Gson().fromJson(result, DidanVisitListBean.class);
                                if (bean != null && bean.getResult() != null) {
                                    mHandlerCustomer.sendEmptyMessage(1);
                                } else {
                                    mHandlerCustomer.sendEmptyMessage(-1);
                                }

                            } else {
                                ToastUtlis.show(DidanMyClientDetailFailActivity.this, jo.getString("msg"));
                            }
                        } else {
                            mHandlerCustomer.sendEmptyMessage(-1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mHandlerCustomer.sendEmptyMessage(-1);
                    }
                } else {
                    mHandlerCustomer.sendEmptyMessage(-1);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures only stop the indicators: no toast is shown, and the fields
                // already displayed stay as they were.
                swipeFlushView.setFlushing(false);
                swipeFlushView.setLoading(false);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 开启系统拔打电话引导
     */
    public void call(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        DidanMyClientDetailFailActivity.this.startActivity(intent);
    }
}
