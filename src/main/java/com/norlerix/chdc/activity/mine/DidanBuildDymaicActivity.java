/*
 * Shows the building-dynamics list that arrives with the launching Intent. It reads the serialized
 * bean under the key "DidanBuildDynamicBean" and hands its result to the adapter, and the empty
 * view appears when there are no rows. No network request is made here, because all data comes in
 * with the Intent.
 */
package com.norlerix.chdc.activity.mine;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.adapter.DidanBuildDymaicAdapter;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanBuildDynamicBean;

/**
 * 楼盘动态（来自楼盘详情携带的 DidanBuildDynamicBean）
 */
public class DidanBuildDymaicActivity extends BaseActivity {

    @Override
    protected int setLayoutResouceId() {
        return R.layout.didan_activity_screens2_list;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("楼盘动态");
        findViewById(R.id.lay_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The launcher must put the bean under exactly this key, because getResult() is called on
        // it with no check.
        DidanBuildDynamicBean bean = (DidanBuildDynamicBean) getIntent().getSerializableExtra("DidanBuildDynamicBean");
        DidanBuildDymaicAdapter adapter = new DidanBuildDymaicAdapter();
        adapter.setData(bean.getResult());
        ListView listView = (ListView) findViewById(R.id.lv_view);
        // The tv_empty view takes the list's place whenever the adapter reports zero items.
        listView.setEmptyView(findViewById(R.id.tv_empty));
        listView.setAdapter(adapter);
    }
}
