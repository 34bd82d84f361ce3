/*
 * Logs the device out when the account has been signed in elsewhere, and offers a way back to
 * login. initData clears the session state as soon as the page is created. The login button
 * rebuilds the task as the main page with the login page on top. Either button closes this page.
 */
package com.norlerix.chdc.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.SmurfsApplication;
import com.norlerix.chdc.activity.DidanMainActivity;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.SPUtil;

import org.xutils.http.cookie.DbCookieStore;

/**
 * 下线通知：账号已在其他设备登录，本机退出登录
 */
public class DidanOtherLoginActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int setLayoutResouceId() {
        return R.layout.didan_activity_otherlogin;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        clearLogin();
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("下线通知");
        findViewById(R.id.lay_back).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other click, such as back, just closes the page and leaves the user logged out.
        if (v.getId() == R.id.btn_login) {
            toLogin(this);
        }
        finish();
    }

    /**
     * 清除登录状态和保存的密码（手机号保留），否则首页/我的会自动重新登录
     */
    public static void clearLogin() {
        SmurfsApplication.loginBean = null;
        SmurfsApplication.userInfoBean = null;
        SmurfsApplication.LoginStatus = null;
        FinalContent.TOKE = "";
        FinalContent.COOKIE = "";
        // Removing stored cookies stops the old JSESSIONID from being sent with later requests.
        DbCookieStore.INSTANCE.removeAll();
        SPUtil.putData("pwd", null);
    }

    /**
     * 重新打开主页（刷新为未登录状态），并在其上打开登录页
     */
    public static void toLogin(Activity activity) {
        Intent main = new Intent(activity, DidanMainActivity.class);
        // CLEAR_TASK together with NEW_TASK drops every existing activity in the task, so no
        // screen keeps the old login state.
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // startActivities puts login on top of the new main page, so leaving login lands on main.
        activity.startActivities(new Intent[]{main, new Intent(activity, DidanLoginActivity.class)});
    }
}
