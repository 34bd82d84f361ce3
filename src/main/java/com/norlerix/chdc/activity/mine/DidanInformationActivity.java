/*
 * Shows the message center list and keeps the shared unread flag current. getList fetches up to
 * 1000 messages from page 1 and fills the adapter. It also sets SmurfsApplication.isAllRead to
 * whether no message has status "1". getList runs from requestData, from pull-to-refresh, and when
 * the detail screen returns result code 222. Tapping a row opens that detail screen with request
 * code 1 and the tapped message.
 */
package com.norlerix.chdc.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norlerix.chdc.R;
import com.norlerix.chdc.SmurfsApplication;
import com.norlerix.chdc.adapter.DidanInformationAdapter;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanInformationBean;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.StringUtils;
import com.norlerix.chdc.utils.ToastUtlis;
import com.norlerix.chdc.view.DidanSwipeFlushView;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 消息中心：点击打开消息详情，详情标记已读后（返回 222）刷新列表
 */
public class DidanInformationActivity extends BaseActivity {
    private DidanSwipeFlushView swipeFlushView;
    /**
     * Built when the field is initialized, so the list view, the tap handler and the response
     * handler share one instance.
     */
    private DidanInformationAdapter adapter = new DidanInformationAdapter();

    @Override
    protected int setLayoutResouceId() {
        return R.layout.didan_activity_screens1_list;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("消息中心");
        findViewById(R.id.lay_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swipeFlushView = findViewById(R.id.swipeFlushView);
        ListView listView = findViewById(R.id.lv_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DidanInformationActivity.this, DidanInformationDetailActivity.class);
                // Reads the tapped message from the adapter's current data by row position.
                intent.putExtra("Bean", adapter.getData().get(position));
                // Request code 1 is not checked on return; only the result code decides whether
                // the list reloads.
                startActivityForResult(intent, 1);
            }
        });
        swipeFlushView.setOnFlushListener(new DidanSwipeFlushView.OnFlushListener() {
            @Override
            public void onFlush() {
                getList();
            }
        });
    }

    @Override
    protected void requestData() {
        super.requestData();
        getList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including the platform's RESULT_CANCELED of 0 after a back press,
        // leaves the list as it is.
        if (resultCode == 222) {
            getList();
        }
    }

    private void getList() {
        RequestParams params = new RequestParams("http://www.app-server.example:20001/api/pushLog/selectPushLogList");
        params.addBodyParameter("pageNumber", "1");
        // Only page 1, with up to 1000 entries, is loaded; any messages beyond that are not
        // fetched.
        params.addBodyParameter("pageSize", "1000");
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------消息列表：" + result);
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(result);
                    String code = json.getString("code");
                    if (!StringUtils.isEmpty(code) && code.equals("0")) {
                        DidanInformationBean bean = new Gson().fromJson(result, DidanInformationBean.class);
                        // A missing result skips both the adapter update and the flag update, so
                        // their previous values stay.
                        if (bean.getResult() != null) {
                            adapter.setData(bean.getResult());
                            adapter.notifyDataSetChanged();
                            // 没有未读消息时，我的页面隐藏未读数
                            boolean allRead = true;
                            for (DidanInformationBean.Result info : bean.getResult()) {
                                // For statuses "0", "1", "0" the flag ends false, because a single
                                // "1" is enough. An empty list leaves it true.
                                if ("1".equals(info.getStatus())) {
                                    allRead = false;
                                }
                            }
                            // Written on each successful load that has a result, so the flag
                            // follows the latest list.
                            SmurfsApplication.isAllRead = allRead;
                            // An empty list still updates the adapter and the flag before this
                            // toast appears.
                            if (bean.getResult().size() == 0) {
                                ToastUtlis.show(DidanInformationActivity.this, "暂无消息");
                            }
                        }
                    } else {
                        ToastUtlis.show(DidanInformationActivity.this, json.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtlis.show(DidanInformationActivity.this, "获取数据失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after success or failure alike, so the pull indicator always stops.
                swipeFlushView.setFlushing(false);
                swipeFlushView.setLoading(false);
            }
        });
    }
}
