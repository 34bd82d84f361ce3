/*
 * Logs a user in with phone and password and stores the session for the other screens. onClick
 * validates the inputs, and login posts them together with the push device token. onSuccess copies
 * the JSESSIONID cookie into FinalContent for later request headers. When code is "0", it also
 * parses the body into SmurfsApplication.loginBean and saves the phone and password in SPUtil. A
 * loading dialog covers the request and is closed in onFinished whatever the outcome.
 */
package com.norlerix.chdc.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norlerix.chdc.R;
import com.norlerix.chdc.SmurfsApplication;
import com.norlerix.chdc.activity.DidanMainActivity;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanLoginBean;
import com.norlerix.chdc.utils.EaseUtils;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.SPUtil;
import com.norlerix.chdc.utils.StringUtils;
import com.norlerix.chdc.utils.ToastUtlis;

import java.net.HttpCookie;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.http.cookie.DbCookieStore;
import org.xutils.x;

/**
 * 登录：手机号和密码，成功后保存登录信息并返回
 */
public class DidanLoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText etPhone;
    private EditText etPwd;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.didan_activity_login;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("登录");
        etPhone = findViewById(R.id.ed_phone);
        etPwd = findViewById(R.id.ed_pwd);
        // Pre-fills the phone number saved on the last successful login; clearLogin keeps it while
        // removing pwd.
        String phone = SPUtil.getData("phone");
        if (phone != null) {
            etPhone.setText(phone);
        }
        findViewById(R.id.lay_back).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lay_back) {
            finish();
            return;
        }
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        // Checks run in order and stop at the first failure. For example, the 10-digit
        // "1380013800" is rejected as a wrong phone. Only the length is checked, so any 11
        // characters pass.
        if (phone.length() == 0) {
            ToastUtlis.show(this, "请输入手机号");
            return;
        } else if (phone.length() != 11) {
            ToastUtlis.show(this, "请输入正确的手机号");
            return;
        }
        if (pwd.length() == 0) {
            ToastUtlis.show(this, "请输入密码");
            return;
        }
        login(phone, pwd);
    }

    private void login(final String phone, final String pwd) {
        showLoadingDialog("正在登录...");
        RequestParams params = new RequestParams("http://www.server.example:20001/token/login");
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("password", pwd);
        // Prefers this run's token, and before registration succeeds falls back to the one saved
        // earlier in SPUtil.
        if (SmurfsApplication.mDeviceToken == null)
            params.addBodyParameter("deviceToken", SPUtil.getData("deviceToken"));
        else
            params.addBodyParameter("deviceToken", SmurfsApplication.mDeviceToken);
        // Keeps cookies in DbCookieStore so the session cookie can be read back in onSuccess.
        params.setUseCookie(true);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------登录：" + result);
                // Runs on every response, including a rejected login, so FinalContent is updated
                // whenever a JSESSIONID cookie is stored. Only the first match is used.
                List<HttpCookie> cookies = DbCookieStore.INSTANCE.getCookies();
                for (HttpCookie cookie : cookies) {
                    if (cookie.getName().equals("JSESSIONID")) {
                        // COOKIE holds the ready header value and TOKE the bare id; other requests
                        // send them as the "Cookie" and "token" headers.
                        FinalContent.COOKIE = "JSESSIONID=" + cookie.getValue();
                        FinalContent.TOKE = cookie.getValue();
                        break;
                    }
                }
                try {
                    JSONObject json = new JSONObject(result);
                    // getString throws JSONException when code is missing, which falls into the
                    // catch and shows the failure toast.
                    String code = json.getString("code");
                    if (!StringUtils.isEmpty(code) && code.equals("0")) {
                        SmurfsApplication.loginBean = new Gson().fromJson(result, DidanLoginBean.class);
                        SPUtil.putData("phone", phone);
                        SPUtil.putData("pwd", pwd);
                        // LoginStatus is taken from account.approveStatus, where "1" means
                        // approved.
                        if (SmurfsApplication.loginBean != null)
                            SmurfsApplication.LoginStatus = SmurfsApplication.loginBean.getResult().getAccount().getApproveStatus();
                        ToastUtlis.show(DidanLoginActivity.this, "登录成功");
                        // 没有上一页（如从推送打开）时进入主页
                        if (isTaskRoot()) {
                            EaseUtils.openActivity(DidanLoginActivity.this, DidanMainActivity.class);
                        }
                        // The page closes in both cases; when it was not the task root, the
                        // previous screen shows again.
                        finish();
                    } else {
                        // For a non-zero code, the server's msg is shown and the inputs stay
                        // filled for a retry.
                        ToastUtlis.show(DidanLoginActivity.this, json.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtlis.show(DidanLoginActivity.this, "登录失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or server errors only toast; onFinished still dismisses the dialog.
                ToastUtlis.show(DidanLoginActivity.this, "登录失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                dismissLoadingDialog();
            }
        });
    }
}
