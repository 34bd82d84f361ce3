/*
 * Shows the parent screen's bank card list under its own title. Taps on a card do nothing, because
 * onClickSelect is left empty.
 */
package com.norlerix.chdc.activity.mine;

import android.widget.TextView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.model.DidanBankBean;

/**
 * 支付管理：会员的银行卡列表（与选择银行卡同一列表，点选不返回）
 */
public class DidanPayManageActivity extends DidanBankSelectActivity {

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("支付管理");
    }

    @Override
    public void onClickSelect(DidanBankBean.Result model) {
    }
}
