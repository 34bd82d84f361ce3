/*
 * Shows the name and phone of a customer passed in the intent. They are read from the
 * ReportCustomer extra or, if that is absent, from the IntentCustomer extra.
 */
package com.norlerix.chdc.activity.mine;

import android.view.View;
import android.widget.TextView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanIntentCustomerBean;
import com.norlerix.chdc.model.DidanReportCustomerBean;

/**
 * 小贴士：显示携带的客户（"ReportCustomer" 或 "IntentCustomer"）
 */
public class DidanTipsActivity extends BaseActivity {

    @Override
    protected int setLayoutResouceId() {
        return R.layout.didan_activity_tips;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("小贴士");
        findViewById(R.id.lay_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The empty defaults are used when neither extra is present, so the labels then show
        // nothing after the colon.
        String name = "";
        String phone = "";
        DidanReportCustomerBean.Result.ReportCustomer reportCustomer = (DidanReportCustomerBean.Result.ReportCustomer) getIntent().getSerializableExtra("ReportCustomer");
        DidanIntentCustomerBean.Result.IntentCustomer intentCustomer = (DidanIntentCustomerBean.Result.IntentCustomer) getIntent().getSerializableExtra("IntentCustomer");
        // ReportCustomer wins when both extras are set. A null name or phone on the chosen
        // customer is shown as the text "null" by the string concatenation below.
        if (reportCustomer != null) {
            name = reportCustomer.getName();
            phone = reportCustomer.getPhone();
        } else if (intentCustomer != null) {
            name = intentCustomer.getName();
            phone = intentCustomer.getPhone();
        }
        ((TextView) findViewById(R.id.tv_name)).setText("客户姓名：" + name);
        ((TextView) findViewById(R.id.tv_phone)).setText("客户电话：" + phone);
    }
}
