/*
 * Reuses the add-intent-client screen for the "old brings new" case: it takes sameNum from the
 * ReportCustomer extra, sets the result code to 666 and retitles the page.
 */
package com.norlerix.chdc.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.model.DidanReportCustomerBean;

/**
 * 老带新：添加由携带的 "ReportCustomer" 介绍的意向客户（按其 sameNum 关联，列在客户详情"老带新"页，
 * 再由 DidanReportClientFromOldNewActivity 报备），成功后结果 666
 */
public class DidanOldNewClientActivity extends DidanAddIntentClientActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Requires the ReportCustomer extra. sameNum and resultCode are assigned after
        // super.initData, so these values replace whatever the parent set.
        DidanReportCustomerBean.Result.ReportCustomer reportCustomer = (DidanReportCustomerBean.Result.ReportCustomer) getIntent().getSerializableExtra("ReportCustomer");
        sameNum = reportCustomer.getSameNum();
        resultCode = 666;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("老带新");
    }
}
