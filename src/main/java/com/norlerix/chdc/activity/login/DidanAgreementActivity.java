/*
 * Shows either the withdrawal agreement or the user agreement in one shared layout, chosen by the
 * "type" string extra, with a back button that closes the page.
 */
package com.norlerix.chdc.activity.login;

import android.view.View;
import android.widget.TextView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseActivity;

/**
 * 协议：type "699" 用户协议，"705" 提现协议
 */
public class DidanAgreementActivity extends BaseActivity {

    @Override
    protected int setLayoutResouceId() {
        return R.layout.didan_activity_agreement;
    }

    @Override
    protected void initView() {
        super.initView();
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        // Only "705" selects the withdrawal text; "699", any other value or no extra at all shows
        // the user agreement.
        if ("705".equals(getIntent().getStringExtra("type"))) {
            tvTitle.setText("提现协议");
            tvContent.setText(R.string.screens1_agreement_withdrawal);
        } else {
            tvTitle.setText("用户协议");
            tvContent.setText(R.string.screens1_agreement_user);
        }
        findViewById(R.id.lay_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
