/*
 * Lists every follow-up record of the intent customer passed under "IntentCustomer". Each row
 * shows the note text above its creation time. The records are copied into maps for the platform's
 * two-line SimpleAdapter. When the customer has no records, the list stays empty and tv_empty is
 * shown instead.
 */
package com.norlerix.chdc.activity.mine;

import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanIntentCustomerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全部跟进记录（来自携带的意向客户）
 */
public class DidanFollowMoreActivity extends BaseActivity {

    @Override
    protected int setLayoutResouceId() {
        return R.layout.didan_activity_screens2_list;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("跟进记录");
        findViewById(R.id.lay_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        DidanIntentCustomerBean.Result.IntentCustomer intentCustomer = (DidanIntentCustomerBean.Result.IntentCustomer) getIntent().getSerializableExtra("IntentCustomer");
        List<Map<String, String>> rows = new ArrayList<>();
        // A null record list leaves rows empty rather than failing, which brings up the empty
        // view.
        if (intentCustomer.getCustomerIntentionList() != null) {
            for (DidanIntentCustomerBean.Result.IntentCustomer.CustomerIntention item : intentCustomer.getCustomerIntentionList()) {
                // A fresh map is built per record because SimpleAdapter reads each row's values by
                // key.
                Map<String, String> row = new HashMap<>();
                row.put("content", item.getContent());
                row.put("createTime", item.getCreateTime());
                rows.add(row);
            }
        }
        ListView listView = (ListView) findViewById(R.id.lv_view);
        listView.setEmptyView(findViewById(R.id.tv_empty));
        // The from and to arrays pair by index: "content" fills text1 and "createTime" fills
        // text2.
        listView.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"content", "createTime"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }
}
