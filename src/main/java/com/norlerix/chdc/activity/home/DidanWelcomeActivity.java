/*
 * Runs the launch screen. It hides the system bars and checks connectivity, then either blocks on
 * a network dialog or starts a background login. In the online case, 2.7 seconds later it routes
 * through the user-agreement check to the main activity; that delay does not wait for the login
 * response. When offline, the user can open system settings, and returning from there (request
 * code 1) repeats the check. A successful login stores the session cookie in FinalContent, and the
 * login result and approval status in SmurfsApplication. getCity and getProvince send that cookie
 * and token to load region lists into SmurfsApplication.
 */
package com.norlerix.chdc.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.norlerix.chdc.R;
import com.norlerix.chdc.SmurfsApplication;
import com.norlerix.chdc.activity.DidanMainActivity;
import com.norlerix.chdc.activity.login.DidanAgreementActivity;
import com.norlerix.chdc.activity.login.DidanAgreementActivity2;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanCityBean;
import com.norlerix.chdc.model.DidanLoginBean;
import com.norlerix.chdc.utils.EaseUtils;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.NetManager;
import com.norlerix.chdc.utils.SPUtil;
import com.norlerix.chdc.utils.StringUtils;
import com.norlerix.chdc.utils.ToastUtlis;
import com.norlerix.chdc.utils.immersionbar.BarHide;
import com.norlerix.chdc.utils.immersionbar.ImmersionBar;
import com.norlerix.chdc.view.dialog.DD_AgreementDialog;
import com.norlerix.chdc.view.dialog.DD_NetWorkDialog;
import com.norlerix.chdc.view.dialog.DD_StaticDialog;

import java.net.HttpCookie;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.http.cookie.DbCookieStore;
import org.xutils.x;

public class DidanWelcomeActivity extends BaseActivity {
    //用户协议
    private DD_AgreementDialog promptDialog;
    /**
     * Used by goToMain to test mobile data and Wi-Fi each time the check runs.
     */
    private NetManager netManager;//网络检测
    /**
     * Created anew on every offline check.
     */
    private DD_NetWorkDialog netWorkDialog;
    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_welcome_didan;
    }

    /**
     * 初始化状态栏
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();

    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }


    /**
     * 初始化布局
     */
    @Override
    protected void initView() {
        super.initView();
        // The bars are hidden before goToMain, which may immediately show a dialog or start the
        // login.
        initBar();
        //网络检测
        netManager = new NetManager();
        goToMain();
    }


    /**
     * Activity展示到屏幕上
     */
    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    private void initBar() {
        try {
            // Hides the status and navigation bars. Any failure is only logged, so launch
            // continues either way.
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("----------DidanBuildingDetailActivity-initBar异常："+e.toString());
        }
    }
    //收到消息后显示用户协议
    @SuppressLint("HandlerLeak")
    Handler mhandler = new Handler(){

        // Only a message with what 6 triggers the agreement step. That message is sent by the
        // delayed runnable in goToMain, so it is handled on the main thread where this handler was
        // created.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==6){
                showAgreementDialog();
            }
            super.handleMessage(msg);
        }
    };
    private void showAgreementDialog(){
        SPUtil.getInstance();
        // A missing value or anything other than "yes" counts as not yet accepted.
        String agreement= SPUtil.getData("agreement");
        if (agreement==null||!agreement.equals("yes")){
            promptDialog = new DD_AgreementDialog(this, R.style.MyDialogStyle,
                    new DD_AgreementDialog.DialogListener(){
                        @Override
                        public void onclick(View v) {
                            switch (v.getId()){
                                // Declining closes the launch screen without opening the main
                                // activity.
                                case R.id.default_cannel://取消
                                    promptDialog.dismiss();
                                    finish();
                                    break;
                                case R.id.default_sure://确定
                                    ToastUtlis.show(DidanWelcomeActivity.this,"已同意用户协议和隐私政策");
                                    SPUtil.getInstance();
                                    // Storing "yes" makes later launches skip the dialog and go
                                    // straight to the main activity.
                                    SPUtil.putData("agreement","yes");
                                    promptDialog.dismiss();
                                    EaseUtils.openActivity(DidanWelcomeActivity.this,DidanMainActivity.class);
                                    finish();
                                    break;
                                // The agreement and privacy screens open on top of the launch
                                // screen, and the dialog stays up for the user to come back to.
                                case R.id.tv_xieyi://用户协议
                                    Intent i1 = new Intent(DidanWelcomeActivity.this,DidanAgreementActivity.class);
                                    i1.putExtra("type","699");
                                    startActivity(i1);
                                    break;
                                case R.id.tv_yinsi://隐私政策
                                    Intent i2 = new Intent(DidanWelcomeActivity.this,DidanAgreementActivity2.class);
                                    startActivity(i2);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
            new DD_StaticDialog().init_dialog(promptDialog);
        } else {
            //已同意协议，直接进入主页
            EaseUtils.openActivity(this, DidanMainActivity.class);
            finish();
        }
    }
    /**
     * 检测网络，有网络则登录并延时显示用户协议，否则提示设置网络
     */
    private void goToMain() {
        // The user counts as offline only when both checks fail.
        if (!netManager.isOpenNetwork(this) && !netManager.isOpenWifi(this)) {
            netWorkDialog = new DD_NetWorkDialog(this, new DD_NetWorkDialog.DialogListener() {
                @Override
                public void onclick(View v) {
                    switch (v.getId()) {
                        case R.id.default_cannel:
                            netWorkDialog.dismiss();
                            finish();
                            break;
                        case R.id.default_exit://前往设置
                            netWorkDialog.dismiss();
                            try {
                                // SDK is parsed as a string: above 10 opens general settings,
                                // otherwise wireless settings. A parse failure is caught and
                                // logged.
                                if (Integer.valueOf(Build.VERSION.SDK) > 10) {
                                    startActivityForResult(new Intent(
                                            Settings.ACTION_SETTINGS), 1);
                                } else {
                                    startActivityForResult(new Intent(
                                            Settings.ACTION_WIRELESS_SETTINGS), 1);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                }
            });
            // The dialog cannot be dismissed with back, so the user must choose cancel or
            // settings.
            netWorkDialog.setCancelable(false);
            netWorkDialog.show();
        }else {
            login();
            //2.7秒后显示用户协议
            mhandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Sending the message through mhandler, rather than showing the dialog here,
                    // lets onDestroy cancel both the pending runnable and the queued message.
                    mhandler.sendEmptyMessage(6);
                }
            },2700);
        }
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable and message. This keeps the agreement dialog
        // from opening on a destroyed activity.
        mhandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    /**
     * 用户登录
     */
    private void login() {
        // Credentials come from SPUtil and are saved back only after a successful login.
        final String phone = SPUtil.getData("phone");
        final String pwd = SPUtil.getData("pwd");
        // With no stored phone or password, login is skipped. The agreement step is still
        // scheduled by goToMain.
        if (phone == null || pwd == null) {
            LogUtil.e("-------------------------用户登录信息为空");
            return;
        }
        String device = SPUtil.getData("deviceToken");
        LogUtil.e("-------------------------用户登录过的手机号：" + phone);
        RequestParams params = new RequestParams("http://www.server.example:20001/token/login");
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("password", pwd);
        // The in-memory device token from SmurfsApplication is preferred; the stored one is used
        // only when that is null.
        if (SmurfsApplication.mDeviceToken == null)
            params.addBodyParameter("deviceToken",device);
        else
            params.addBodyParameter("deviceToken", SmurfsApplication.mDeviceToken);
        // Cookie handling is enabled so the response's session cookie can be read back from
        // DbCookieStore in onSuccess.
        params.setUseCookie(true);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------蓝海登录：" + result);
                List<HttpCookie> cookies = DbCookieStore.INSTANCE.getCookies();
                // The loop stops at the first JSESSIONID. For a value abc, COOKIE becomes
                // "JSESSIONID=abc" and TOKE becomes "abc"; getCity and getProvince send both as
                // headers.
                for (HttpCookie cookie : cookies) {
                    String name = cookie.getName();
                    String value = cookie.getValue();
                    LogUtil.e("-------------------登录cookies:name:" + name);
                    if (name.equals("JSESSIONID")) {
                        FinalContent.COOKIE = "JSESSIONID=" + value;
                        FinalContent.TOKE = value;
                        break;
                    }
                }
                try {
                    JSONObject json = new JSONObject(result);
                    // getString throws JSONException if "code" is missing, and the catch below
                    // only prints it. A code of "0" means success; any other code shows the
                    // server's msg as a toast.
                    String code = json.getString("code");
                    if (!StringUtils.isEmpty(code))
                        if (code.equals("0")) {
                            //登录成功，获取实体类
                            SmurfsApplication.loginBean = new Gson().fromJson(result, DidanLoginBean.class);
                            //登录成功后保存手机号和密码
                            SPUtil.putData("phone", phone);
                            SPUtil.putData("pwd", pwd);
                            // The approval status is copied out of the parsed result so other
                            // screens can read it from SmurfsApplication.
                            if (SmurfsApplication.loginBean != null)
                                SmurfsApplication.LoginStatus = SmurfsApplication.loginBean.getResult().getAccount().getApproveStatus();
                            LogUtil.e("---------------------------欢迎界面登录成功");
                        } else {
                            ToastUtlis.show(DidanWelcomeActivity.this, json.getString("msg"));
                        }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Errors and cancellation are ignored, so the launch flow continues to the agreement
            // step whether or not login succeeds.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches both settings launches. On return the network check runs again
        // and shows a fresh dialog if the device is still offline.
        if (requestCode == 1) {
            LogUtil.e("-----------------------设置网络返回");
            goToMain();
        }
    }
    /**
     * Fetches cities (type "2") using the token and cookie saved by login. Cookie handling is off
     * because the Cookie header is set by hand.
     */
    private void getCity() {
        RequestParams params = new RequestParams("http://www.server.example:20001/city/selectCity");
        params.addHeader("token", FinalContent.TOKE);
        params.addBodyParameter("type", "2");
        params.addHeader("Cookie", FinalContent.COOKIE);
        params.setUseCookie(false);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                LogUtil.e("-------------蓝海获取城市：result:" + result);
                // An empty body leaves cityList unchanged.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(result);
                    String code = json.getString("code");
                    LogUtil.e("-------------------蓝海获取城市code：" + code);
                    if (StringUtils.isEmpty(code))
                        LogUtil.e("-------------------蓝海获取城市code：" + code);
                    else if (code.equals("0")) {
                        try{
                            // A Gson parse failure is caught, so cityList keeps its previous
                            // value.
                            SmurfsApplication.cityList = new Gson().fromJson(result, DidanCityBean.class);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtil.e("-------------------蓝海获取城市json解析异常："+e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * Same request as getCity with type "1", parsed into the same DidanCityBean type but stored as
     * provinceList.
     */
    private void getProvince() {
        RequestParams params = new RequestParams("http://www.server.example:20001/city/selectCity");
        params.addHeader("token", FinalContent.TOKE);
        params.addBodyParameter("type", "1");
        params.addHeader("Cookie", FinalContent.COOKIE);
        params.setUseCookie(false);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                LogUtil.e("-------------蓝海获取省：result:" + result.length());
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(result);
                    String code = json.getString("code");
                    LogUtil.e("-------------------蓝海获取省code：" + code);
                    // An empty code is only logged, and provinceList stays unchanged.
                    if (StringUtils.isEmpty(code))
                        LogUtil.e("-------------------蓝海获取省code：" + code);
                    else if (code.equals("0")) {
                        try{
                            SmurfsApplication.provinceList = new Gson().fromJson(result, DidanCityBean.class);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtil.e("-------------------蓝海获取省json解析异常："+e.toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
