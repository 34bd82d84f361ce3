/*
 * Wallet screen: shows the available bonus balance, lets the user pick a bank card and submits a
 * withdrawal request. The first balance shown comes from the "Money" intent extra, or from the
 * shared SmurfsApplication.userInfoBean when that extra is absent. onResume then refetches the
 * user info from the server and replaces that shared bean. Handler message 2 then redraws the
 * balance and the certification label. Bank choice comes back through onActivityResult. submit
 * validates the amount locally before posting, and handler message 1 shows a dialog that closes
 * the screen. An identity image string longer than 10 characters is taken to mean certification
 * was submitted; three places test this.
 */
package com.norlerix.chdc.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norlerix.chdc.R;
import com.norlerix.chdc.SmurfsApplication;
import com.norlerix.chdc.activity.login.DidanAgreementActivity;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanBankBean;
import com.norlerix.chdc.model.DidanUserInfoBean;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.StringUtils;
import com.norlerix.chdc.utils.ToastUtlis;
import com.norlerix.chdc.view.dialog.DD_TipDialog;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DidanMoneyActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money_history)
    TextView tvMoneyHistory;
    @BindView(R.id.tv_pay_manage)
    TextView tvPayManage;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_select_bank)
    TextView tvSelectBank;
    @BindView(R.id.lay_select_address_ems)
    LinearLayout laySelectBank;
    @BindView(R.id.et_money)
    TextView etMoney;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_certification)
    TextView tvCertification;
    /**
     * Stays null until the bank screen returns a card; submit refuses to send without it.
     */
    DidanBankBean.Result selectBank = null;
    /**
     * Balance passed by the opener; it overrides the cached user info only for the first display
     * in initView.
     */
    private String pMoney = null;
    private DD_TipDialog tipDialog;
    /**
     * Latest parsed user info; on success it is also copied into the shared SmurfsApplication
     * field.
     */
    private DidanUserInfoBean userInfoBean = null;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_money_didan;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("我的钱包");
        String m = "";
        if (pMoney != null) {
            m = pMoney;
        } else {
            if (SmurfsApplication.userInfoBean != null) {
                m = SmurfsApplication.userInfoBean.getResult().getAgentBonusAvailable();
            }
        }
        showMoney(m);
        if (SmurfsApplication.userInfoBean != null) {
            if (SmurfsApplication.userInfoBean.getResult().getIdentitycardImg() != null && SmurfsApplication.userInfoBean.getResult().getIdentitycardImg().length() > 10) {
                // Grey text marks that certification has already been submitted.
                tvCertification.setTextColor(getResources().getColor(R.color.colorGrey));
            }
        }
    }

    /**
     * Fills both the balance label and the amount field from one string, so by default the full
     * balance is offered for withdrawal.
     */
    private void showMoney(String str) {
        DecimalFormat df = new DecimalFormat("#.00");
        // Only positive values are formatted; for example "1234.5" becomes "¥ 1234.50" and
        // "1234.50", while empty, zero or negative input shows 0.00.
        if (!TextUtils.isEmpty(str) && Double.parseDouble(str) > 00) {
            tvMoney.setText("¥ " + df.format(Double.parseDouble(str)));
            etMoney.setText("" + df.format(Double.parseDouble(str)));
        } else {
            tvMoney.setText("¥ 0.00");
            etMoney.setText("0.00");
        }
    }

    private void showDilog() {
        // Only the default_cannel button is handled; it dismisses the dialog and also closes the
        // wallet screen.
        tipDialog = new DD_TipDialog(mContext, "提现申请成功", "2-7个工作日到账", new DD_TipDialog.DialogListener() {
            @Override
            public void onclick(View view) {
                switch (view.getId()) {
                    case R.id.default_cannel:
                        tipDialog.dismiss();
                        finish();
                        break;
                }
            }
        });
        // Not cancelable, so the back key cannot dismiss the dialog without the finish in its
        // listener running.
        tipDialog.setCancelable(false);
        tipDialog.show();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        pMoney = getIntent().getStringExtra("Money");
    }

    @OnClick({R.id.lay_back, R.id.tv_submit, R.id.tv_certification, R.id.tv_pay_manage, R.id.tv_money_history, R.id.lay_select_address_ems, R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
            case R.id.tv_certification://实名认证

                // With no cached user info, tapping this does nothing at all.
                if (SmurfsApplication.userInfoBean != null) {
                    if (SmurfsApplication.userInfoBean.getResult().getIdentitycardImg() != null && SmurfsApplication.userInfoBean.getResult().getIdentitycardImg().length() > 10) {
                        ToastUtlis.show(this, "已提交实名认证");
                    } else {
                        Intent intent = new Intent(this, DidanCertificationActivity.class);
                        startActivity(intent);
                    }
                }

                break;
            case R.id.tv_pay_manage:
                Intent intent2 = new Intent(this, DidanPayManageActivity.class);
                startActivity(intent2);
                break;
            case R.id.tv_money_history:
                Intent intent3 = new Intent(this, DidanMoneyHistoryActivity.class);
                startActivity(intent3);
                break;
            case R.id.lay_select_address_ems://选择银行
                if (SmurfsApplication.userInfoBean != null) {
                    if (SmurfsApplication.userInfoBean.getResult().getIdentitycardImg() != null && SmurfsApplication.userInfoBean.getResult().getIdentitycardImg().length() > 10) {
                        Intent intentBank3 = new Intent(this, DidanBankSelectActivity.class);
                        // Request code 1 is the one onActivityResult checks for the chosen card.
                        startActivityForResult(intentBank3, 1);
                    } else {
                        ToastUtlis.show(this, "请先实名认证");
                        Intent intentBank1 = new Intent(this, DidanCertificationActivity.class);
                        startActivity(intentBank1);
                    }
                }
                break;
            case R.id.tv_submit://提交
                submit();
                break;
            case R.id.tv_agree:
                Intent intentAgree = new Intent(this, DidanAgreementActivity.class);
                intentAgree.putExtra("type", "705");
                startActivity(intentAgree);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the certification or bank screens, so the
        // balance and label reflect server state.
        getUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // A card is accepted only for result code 2 with a "bank" extra; any other result
            // keeps the previous selection.
            if (resultCode == 2) {
                if (data.getSerializableExtra("bank") != null) {
                    selectBank = (DidanBankBean.Result) data.getSerializableExtra("bank");
                    // The label shows the bank name and the card number separated by a space.
                    tvSelectBank.setText(selectBank.getOpenBank() + " " + selectBank.getCardNum());
                }
            }
        }
    }

    /**
     * Checks run in order: card chosen, amount not empty, numeric, at least 100, then within the
     * cached available balance; the first failure shows a toast and returns.
     */
    private void submit() {
        if (selectBank == null) {
            ToastUtlis.show(this, "请选择银行卡");
            return;
        }
        String money = etMoney.getText().toString().trim();
        if (money.length() == 0) {
            ToastUtlis.show(this, "请输入提取金额");
            return;
        }
        if (!StringUtils.isNumeric(money)) {
            ToastUtlis.show(this, "请输入正确的金额");
            return;
        }
        // For example 99.99 is rejected here and 100 passes on to the balance check.
        if (Double.parseDouble(money) < 100) {
            ToastUtlis.show(this, "提现金额不能小于100");
            return;
        }

        // With available "150.00", an entry of "120" leaves 30 and proceeds, while "200" gives -50
        // and is refused; with no cached user info only the server checks the balance.
        if (SmurfsApplication.userInfoBean != null) {
            if (Double.parseDouble(SmurfsApplication.userInfoBean.getResult().getAgentBonusAvailable()) - Double.parseDouble(money) < 0) {
                ToastUtlis.show(this, "可提余额不足");
                return;
            }
        }
        RequestParams params = new RequestParams("http://www.app-server.example:20001/app/recommend/withdrawal");
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        params.addBodyParameter("amt", money);
        params.addBodyParameter("bankId", "" + selectBank.getId());
        // Turns off xUtils' own cookie store, so the session travels only in the explicit Cookie
        // header.
        params.setUseCookie(false);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例提现：result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObjectYs = new JSONObject(result);
                        String code = jsonObjectYs.getString("code");
                        LogUtil.e("-------------------示例提现code：" + code);
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                mHandler.sendEmptyMessage(1);
                            } else {
                                // Code "1" maps msg "20002" and "20001" to their own toasts; any
                                // other msg under that code shows nothing.
                                if (code.equals("1")) {
                                    if (jsonObjectYs.getString("msg").equals("20002")) {
                                        ToastUtlis.show(DidanMoneyActivity.this, "每天最多提现两次");
                                    } else if (jsonObjectYs.getString("msg").equals("20001")) {
                                        ToastUtlis.show(DidanMoneyActivity.this, "提现金额不能小于100");
                                    }
                                } else {
                                    ToastUtlis.show(DidanMoneyActivity.this, "提现失败");
                                }
                            }
                        } else {
                            // An empty code counts as a failed withdrawal and shows the generic
                            // failure toast.
                            mHandler.sendEmptyMessage(-1);
                            LogUtil.e("-------------------示例提现code：" + code);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtil.e("-------------------示例提现json解析异常：" + e.toString());
                        mHandler.sendEmptyMessage(-1);
                    }
                } else {
                    mHandler.sendEmptyMessage(-1);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mHandler.sendEmptyMessage(-1);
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
     * 获取用户信息
     */
    private void getUserInfo() {
        RequestParams params = new RequestParams("http://www.app-server.example:20001/app/member/selectById");
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        params.setUseCookie(false);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例获取用户信息详情：" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObjectYs = new JSONObject(result);
                        String code = jsonObjectYs.getString("code");
                        LogUtil.e("-------------------示例获取用户信息详情code：" + code);
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                // Gson errors are caught here, so a body that fails to map only
                                // leaves userInfoBean as it was.
                                try {
                                    userInfoBean = new Gson().fromJson(result, DidanUserInfoBean.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The shared bean and the screen are updated only when a result
                                // object came back.
                                if (userInfoBean != null && userInfoBean.getResult() != null) {
                                    SmurfsApplication.userInfoBean = userInfoBean;
                                    mHandler.sendEmptyMessage(2);
                                } else {
                                    LogUtil.e("-------------------示例获取用户信息详情:null");
                                }
                            }
                        } else {
                            LogUtil.e("-------------------示例获取用户信息详情code：" + code);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtil.e("-------------------示例获取用户信息详情json解析异常：" + e.toString());
                    }
                }
            }

            // Network errors are ignored here, so the screen keeps the values it already shows.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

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
     * Message -1 comes only from submit, which is why its text speaks of a failed withdrawal;
     * getUserInfo sends only message 2.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -1:
                    ToastUtlis.show(DidanMoneyActivity.this, "提现失败");
                    break;
                case 1:
                    // Skips the dialog when the activity is already closing, since the dialog
                    // needs a live window.
                    if (!isFinishing()) {
                        showDilog();
                    }
                    break;
                case 2://刷新余额和实名认证状态
                    // The shared bean was replaced with userInfoBean just before message 2 was
                    // sent, so both point at the fresh data.
                    showMoney(SmurfsApplication.userInfoBean.getResult().getAgentBonusAvailable());
                    if (userInfoBean.getResult().getIdentitycardImg() != null && userInfoBean.getResult().getIdentitycardImg().length() > 10) {
                        tvCertification.setTextColor(getResources().getColor(R.color.colorGrey));
                    }
                    break;
            }
        }
    };
}
