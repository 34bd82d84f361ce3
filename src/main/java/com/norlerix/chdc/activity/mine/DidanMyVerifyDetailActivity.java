/*
 * Shows one reported customer's review record and lets the reviewer approve or reject it. initView
 * reads the "VerifyCustomer" extra into model, opens a loading dialog and calls getDetail.
 * getDetail posts the customer id with token and cookie headers; when the response code is "0" it
 * parses the body into detail and sends message 1 to mHandler, which fills the labels and sets the
 * status text, colour, button visibility and viewing type. The approve and reject buttons go
 * through a confirm dialog or a reason-entry dialog to putData, which posts the new status and, on
 * code "0", sets result 222 and closes the screen. model must be set before either request runs,
 * since both read its id.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norlerix.chdc.R;
import com.norlerix.chdc.SmurfsApplication;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanVerifyCustomerBean;
import com.norlerix.chdc.model.DidanVerifyDetailBean;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.StringUtils;
import com.norlerix.chdc.utils.ToastUtlis;
import com.norlerix.chdc.view.dialog.DD_ExitDialog;
import com.norlerix.chdc.view.dialog.EditSubmitDialog2;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 审核详情
 */
public class DidanMyVerifyDetailActivity extends BaseActivity {

    /**
     * The view with id tv_phone1 holds the company-name line, not a phone number; the handler
     * fills it with the applicant's real name.
     */
    @BindView(R.id.tv_phone1)
    TextView tvCom;
    @BindView(R.id.tv_name_manage)
    TextView tvNameManage;
    @BindView(R.id.tv_phone_manage)
    TextView tvPhoneManage;
    @BindView(R.id.img_tel_manage)
    ImageView imgPhoneMange;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone2)
    TextView tvPhone2;
    @BindView(R.id.tv_building)
    TextView tvBuilding;
    @BindView(R.id.tv_describeInfo)
    TextView tvDescribeInfo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.img_tel1)
    ImageView imgTel1;
    @BindView(R.id.img_tel2)
    ImageView imgTel2;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.btn2)
    Button btn2;

    /**
     * Kept as a field so the listener built inside the btn1 branch can dismiss the same dialog
     * instance it belongs to; each btn1 click replaces it with a new one.
     */
    private DD_ExitDialog exitDialog;

    /**
     * The row handed over by the caller; only its id is read, as customerId in both the detail and
     * the submit requests, so it must be non-null before getDetail or putData run.
     */
    private DidanVerifyCustomerBean.Result.VerifyCustomer model = null;
    /**
     * Stays null until the detail request returns code "0". The handler and the phone taps check
     * it first, so a tap made before loading finishes does nothing.
     */
    private DidanVerifyDetailBean detail = null;

    /**
     * tvTitle is used right after the super call, so the bound views must already exist by then.
     * model is read before getDetail because the request body is built from its id, and the
     * loading dialog opened here is closed by getDetail's callbacks.
     */
    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("审核详情");
        model = (DidanVerifyCustomerBean.Result.VerifyCustomer) getIntent().getSerializableExtra("VerifyCustomer");
        showLoadingDialog("正在加载...");
        getDetail();
    }

    /**
     * Only delegates; all loading starts from initView.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    //拨打电话
    public void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Only what == 1, sent by getDetail after a successful parse, renders detail; any other
     * message goes straight to super. The no-argument Handler binds to the looper of the thread
     * that creates the activity, so the view updates run there.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (detail != null) {
                    // Each label keeps its prefix when the field is null, so a null real name
                    // shows just "申请公司名称：" instead of the prefix followed by "null".
                    tvCom.setText(detail.getResult().getRealName() == null ? "申请公司名称：" : "申请公司名称：" + detail.getResult().getRealName());
                    tvNameManage.setText(detail.getResult().getManagerName() == null ? "经纪人姓名：" : "经纪人姓名：" + detail.getResult().getManagerName());
                    tvPhoneManage.setText(detail.getResult().getManagerPhone() == null ? "经纪人电话：" : "经纪人电话：" + detail.getResult().getManagerPhone());
                    tvName.setText(detail.getResult().getName() == null ? "客户姓名：" : "客户姓名：" + detail.getResult().getName());
                    tvPhone2.setText(detail.getResult().getPhone() == null ? "客户电话：" : "客户电话：" + detail.getResult().getPhone());
                    tvBuilding.setText(detail.getResult().getBuildingName() == null ? "报备楼盘：" : "报备楼盘：" + detail.getResult().getBuildingName());
                    tvTime.setText("申请时间：" + detail.getResult().getCreateTime());
                    // Status "0" is the only case that makes the approve and reject buttons
                    // visible. "1" and "2" set the label, colour and, when present, the review
                    // time, and leave the buttons as they are. Any other value changes none of
                    // these.
                    if (detail.getResult().getStatus().equals("0")) {
                        tvStatus.setText("未审核");
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                        btn1.setVisibility(View.VISIBLE);
                        btn2.setVisibility(View.VISIBLE);
                    } else if (detail.getResult().getStatus().equals("1")) {
                        tvStatus.setText("审核通过");
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                        // The review time row is shown only when approveTime is present; otherwise
                        // tvTime2 keeps its visibility from the layout.
                        if (detail.getResult().getApproveTime() != null) {
                            tvTime2.setVisibility(View.VISIBLE);
                            tvTime2.setText("审核时间："+detail.getResult().getApproveTime());
                        }
                    } else if (detail.getResult().getStatus().equals("2")) {
                        tvStatus.setText("审核失败");
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.red));
                        if (detail.getResult().getApproveTime() != null) {
                            tvTime2.setVisibility(View.VISIBLE);
                            tvTime2.setText("审核时间："+detail.getResult().getApproveTime());
                        }
                        // The rejection reason is filled only for status "2", and stays blank when
                        // describeInfo is null.
                        tvDescribeInfo.setText(detail.getResult().getDescribeInfo() == null ? "" : "驳回原因：" + detail.getResult().getDescribeInfo());
                    }
                    // "1".equals keeps a null receiveType out of an exception and sends it to the
                    // else branch. "1" maps to in-person viewing, "2" to on-site viewing, and
                    // anything else shows only the prefix.
                    if ("1".equals(detail.getResult().getReceiveType())){
                        tvType.setText("带看方式：亲自带看");
                    }else if ("2".equals(detail.getResult().getReceiveType())){
                        tvType.setText("带看方式：驻场带看");
                    }else{
                        tvType.setText("带看方式：");
                    }
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * One handler serves every bound click target and picks its action by view id.
     */
    @OnClick({R.id.lay_back, R.id.btn1, R.id.btn2, R.id.img_tel1, R.id.img_tel2, R.id.img_tel_manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
            // Walking detail, then result, then the number means a tap before loading finishes, or
            // on a record with no manager phone, is ignored.
            case R.id.img_tel_manage:
                if (detail != null) {
                    if (detail.getResult() != null) {
                        if (detail.getResult().getManagerPhone() != null) {
                            call(detail.getResult().getManagerPhone());
                        }
                    }
                }
                break;
            case R.id.img_tel2:
                if (detail != null) {
                    if (detail.getResult() != null) {
                        if (detail.getResult().getPhone() != null) {
                            call(detail.getResult().getPhone());
                        }
                    }
                }
                break;
            // Approval asks for confirmation first. Only the default_exit button submits, with
            // status "1" and an empty reason; default_cannel just closes the dialog.
            case R.id.btn1:
                exitDialog = new DD_ExitDialog(this, new DD_ExitDialog.DialogListener() {
                    @Override
                    public void onclick(View view) {
                        switch (view.getId()) {
                            case R.id.default_cannel:
                                exitDialog.dismiss();
                                break;

                            case R.id.default_exit:
                                exitDialog.dismiss();
                                putData("1", "");
                                break;
                        }
                    }
                }, "确定审核通过吗？", "确定");
                exitDialog.show();
                break;
            // Rejection collects a reason. A null or empty text shows a prompt and sends nothing;
            // otherwise status "2" is submitted with the text as describeInfo.
            case R.id.btn2:
                new EditSubmitDialog2(mContext, new EditSubmitDialog2.onEditSubmitDialogSubmit() {
                    @Override
                    public void onEditSubmitDialogSubmitClick(String text) {
                        if (text == null || text.length() == 0) {
                            ToastUtlis.show(DidanMyVerifyDetailActivity.this, "请输入驳回原因");
                        } else {
                            putData("2",text);
                        }
                    }
                }).show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_myverifydetail_didan;
    }

    /**
     * Posts customerId from model along with the token and Cookie headers. setUseCookie(false)
     * keeps the library's own cookie store out of the request, so the explicit Cookie header is
     * the only cookie sent.
     */
    private void getDetail(){
        RequestParams params = new RequestParams("http://api.reports.example:20001/api/customer/selectReportCustomer");
        params.addBodyParameter("customerId", "" + model.getId());
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        params.setUseCookie(false);
        LogUtil.e("-------------示例审核详情：customerId：" + model.getId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();
                LogUtil.e("-------------示例审核详情：result:" + result);
                // An empty body, a parse failure or an empty code each show "查询失败". A non-"0" code
                // shows the server's msg, and only "0" parses the whole body into
                // DidanVerifyDetailBean.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObj = new JSONObject(result);
                        // getString throws JSONException when "code" is absent, and that case
                        // lands in the catch below.
                        String code = jsonObj.getString("code");
                        LogUtil.e("-------------------示例审核详情code：" + code);
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                detail = new Gson().fromJson(result, DidanVerifyDetailBean.class);
                                // detail is assigned before the message is sent so the handler
                                // finds it set when it renders.
                                mHandler.sendEmptyMessage(1);
                            } else {
                                ToastUtlis.show(DidanMyVerifyDetailActivity.this, jsonObj.getString("msg"));
                            }
                        } else {
                            ToastUtlis.show(DidanMyVerifyDetailActivity.this, "查询失败");
                            LogUtil.e("-------------------示例审核详情code：" + code);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtil.e("-------------------示例审核详情json解析异常：" + e.toString());
                        ToastUtlis.show(DidanMyVerifyDetailActivity.this, "查询失败");
                    }
                } else {
                    ToastUtlis.show(DidanMyVerifyDetailActivity.this, "查询失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissLoadingDialog();
                ToastUtlis.show(DidanMyVerifyDetailActivity.this, "查询失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            // Runs after success, error or cancel, so the loading dialog also closes on cancel,
            // where onCancelled does nothing.
            @Override
            public void onFinished() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * memberId comes from the logged-in account held on the application class. status is "1" for
     * approval with an empty describeInfo, or "2" for rejection with the reason typed by the user.
     */
    private void putData(String status,String describeInfo){
        showLoadingDialog("正在提交...");
        RequestParams params = new RequestParams("http://api.reports.example:20001/api/customer/updateReportCustomerById");
        params.addBodyParameter("memberId", "" + SmurfsApplication.loginBean.getResult().getAccount().getId());
        params.addBodyParameter("customerId", "" + model.getId());
        params.addBodyParameter("status",status);
        params.addBodyParameter("describeInfo",describeInfo);
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        params.setUseCookie(false);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();
                LogUtil.e("-------------示例审核：result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObj = new JSONObject(result);
                        String code = jsonObj.getString("code");
                        LogUtil.e("-------------------示例审核code：" + code);
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                ToastUtlis.show(DidanMyVerifyDetailActivity.this, "提交成功");
                                // The result code is set before finish so the starting activity
                                // receives 222 in its result callback.
                                setResult(222);
                                finish();
                            } else {
                                ToastUtlis.show(DidanMyVerifyDetailActivity.this, jsonObj.getString("msg"));
                            }
                        } else {
                            ToastUtlis.show(DidanMyVerifyDetailActivity.this, "提交失败");
                            LogUtil.e("-------------------示例审核code：" + code);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtil.e("-------------------示例审核json解析异常：" + e.toString());
                    }
                } else {
                    ToastUtlis.show(DidanMyVerifyDetailActivity.this, "提交失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissLoadingDialog();
                ToastUtlis.show(DidanMyVerifyDetailActivity.this, "提交失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                dismissLoadingDialog();
            }
        });
    }

}
