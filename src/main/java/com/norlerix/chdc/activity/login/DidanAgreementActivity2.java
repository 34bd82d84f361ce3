/*
 * Shows the privacy policy text from a string resource, with a back button that closes the page.
 */
package com.norlerix.chdc.activity.login;

import android.view.View;
import android.widget.TextView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseActivity;

/**
 * 隐私政策
 */
public class DidanAgreementActivity2 extends BaseActivity {

    @Override
    protected int setLayoutResouceId() {
        // Uses the same layout as DidanAgreementActivity; only the title and text differ.
        return R.layout.didan_activity_agreement;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("隐私政策");
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.screens1_agreement_privacy);
        findViewById(R.id.lay_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
