/*
 * Loads and shows the evaluations of one agent, identified by the memberId of the "ReportCustomer"
 * extra. getList posts for page 1 with up to 1000 entries, sending the session headers, and
 * replaces the adapter data on a "0" code. It runs from requestData and again on each
 * pull-to-refresh. onFinished always stops the refresh and load indicators, so swipeFlushView must
 * already be found by initView when a response arrives.
 */
package com.norlerix.chdc.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norlerix.chdc.R;
import com.norlerix.chdc.adapter.DidanBrokerEvaluateAdapter;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanBrokerEvaluateBean;
import com.norlerix.chdc.model.DidanReportCustomerBean;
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
 * 经纪人评价：extra "ReportCustomer" 的 memberId 收到的评价
 */
public class DidanBrokerEvaluateActivity extends BaseActivity {
    private DidanSwipeFlushView swipeFlushView;
    private ListView listView;
    private DidanBrokerEvaluateAdapter adapter = new DidanBrokerEvaluateAdapter();
    /**
     * Null when the extra is missing; getList then sends an empty memberId.
     */
    private DidanReportCustomerBean.Result.ReportCustomer reportCustomer = null;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.didan_activity_screens1_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The cast throws ClassCastException if the extra holds another Serializable type.
        reportCustomer = (DidanReportCustomerBean.Result.ReportCustomer) getIntent().getSerializableExtra("ReportCustomer");
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("经纪人评价");
        findViewById(R.id.lay_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swipeFlushView = findViewById(R.id.swipeFlushView);
        listView = findViewById(R.id.lv_view);
        listView.setAdapter(adapter);
        // Pull-to-refresh repeats the same first-page request and replaces the list.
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

    private void getList() {
        RequestParams params = new RequestParams("http://www.example-app.example:20001/app/member/evaluateList");
        // String concatenation turns the id into text; for example, memberId 42 is sent as "42".
        params.addBodyParameter("memberId", reportCustomer == null ? "" : "" + reportCustomer.getMemberId());
        // A single request for page 1 with size 1000, so entries past the first 1000 are not
        // fetched.
        params.addBodyParameter("pageSize", "1000");
        params.addBodyParameter("pageNumber", "1");
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------经纪人评价列表：" + result);
                // An empty body keeps the old list; onFinished still stops the indicators.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(result);
                    String code = json.getString("code");
                    if (!StringUtils.isEmpty(code) && code.equals("0")) {
                        DidanBrokerEvaluateBean bean = new Gson().fromJson(result, DidanBrokerEvaluateBean.class);
                        // A null result or list keeps the earlier data. An empty list clears the
                        // adapter and shows the no-evaluations toast.
                        if (bean.getResult() != null && bean.getResult().getList() != null) {
                            adapter.setData(bean.getResult().getList());
                            adapter.notifyDataSetChanged();
                            if (bean.getResult().getList().size() == 0) {
                                ToastUtlis.show(DidanBrokerEvaluateActivity.this, "暂无评价");
                            }
                        }
                    } else {
                        ToastUtlis.show(DidanBrokerEvaluateActivity.this, json.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A missing code or msg is only logged here, with no toast.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtlis.show(DidanBrokerEvaluateActivity.this, "获取数据失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Resets both the pull-to-refresh and load-more states so the view accepts the
                // next gesture.
                swipeFlushView.setFlushing(false);
                swipeFlushView.setLoading(false);
            }
        });
    }
}
