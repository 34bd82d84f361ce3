/*
 * Settings screen with one action, logout. The back area closes it. The logout text asks for
 * confirmation in a DD_AskDialog before it clears the stored login and opens the login screen.
 */
package com.norlerix.chdc.activity.mine;

import android.view.View;
import android.widget.TextView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.activity.login.DidanOtherLoginActivity;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.view.dialog.DD_AskDialog;

/**
 * 设置：退出登录
 */
public class DidanSetActivity extends BaseActivity implements View.OnClickListener {
    private DD_AskDialog askDialog;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.didan_activity_set;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("设置");
        findViewById(R.id.lay_back).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lay_back) {
            finish();
        } else if (v.getId() == R.id.tv_logout) {
            // A new dialog is built on each tap and kept in askDialog, so that the listener can
            // dismiss it.
            askDialog = new DD_AskDialog(this, new DD_AskDialog.DialogListener() {
                @Override
                public void onclick(View view) {
                    askDialog.dismiss();
                    // The dialog is dismissed whichever button is pressed. Only default_exit
                    // clears the login, starts the login screen and finishes this one.
                    if (view.getId() == R.id.default_exit) {
                        DidanOtherLoginActivity.clearLogin();
                        DidanOtherLoginActivity.toLogin(DidanSetActivity.this);
                        finish();
                    }
                }
            }, "确定退出登录吗？", "退出");
            askDialog.show();
        }
    }
}
