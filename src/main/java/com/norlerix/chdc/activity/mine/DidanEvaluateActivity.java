/*
 * Shows the member's evaluations fetched from the server, and reloads them when the custom swipe
 * view's refresh listener fires. getList posts a one-page request for up to 1000 items. Its
 * callback parses the reply with Gson, hands the list to the adapter and signals mHandlerNews.
 * Message 1 attaches the adapter and redraws the list, and message -1 stops the indicators and
 * shows a failure toast. The adapter and listBeans are shared between the network callback and the
 * handler.
 */
package com.norlerix.chdc.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlerix.chdc.R;
import com.norlerix.chdc.adapter.DidanEvaluateAdapter;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanEvaluateBean;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.view.DidanSwipeFlushView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我的评价
 */

public class DidanEvaluateActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipeFlushView)
    DidanSwipeFlushView swipeFlushView;
    @BindView(R.id.lv_view)
    ListView listView;

    /**
     * Created once and reused; each successful load replaces its data through setData.
     */
    private DidanEvaluateAdapter adapter = new DidanEvaluateAdapter();

    /**
     * Holds the latest list from the server, replaced rather than appended on each successful
     * load.
     */
    private List<DidanEvaluateBean.Result> listBeans = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("我的评价");

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });
        swipeFlushView.setOnFlushListener(new DidanSwipeFlushView.OnFlushListener() {
            @Override
            public void onFlush() {
                getList("");
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_evaluate_didan;
    }

    @OnClick(R.id.lay_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
        }
    }

    /**
     * Runs the onLazyLoads hook every time the screen comes back to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        onLazyLoads();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void onLazyLoads() {
    }

    /**
     * 获取列表
     */
    private void getList(String memberId) {
        RequestParams params = new RequestParams("http://www.example-app.example:20001/app/member/evaluateList");
        params.addBodyParameter("memberId", memberId);
        // Page 1 with a page size of 1000 fetches up to 1000 evaluations in one request; no
        // further pages are requested.
        params.addBodyParameter("pageSize", "1000");
        params.addBodyParameter("pageNumber", "1");
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Both the refresh indicator and the load-more indicator stop as soon as any reply
                // arrives, before the body is parsed.
                swipeFlushView.setFlushing(false);
                swipeFlushView.setLoading(false);
                LogUtil.e("-------------示例获取我的评价列表：result:" + result);
                // An empty body is handled as a failure through message -1.
                if (TextUtils.isEmpty(result)) {
                    mHandlerNews.sendEmptyMessage(-1);
                } else {
                    DidanEvaluateBean bean = new Gson().fromJson(result, DidanEvaluateBean.class);
                    // When the result or its list is null, no message is sent, so the previous
                    // rows stay on screen and no toast appears.
                    if (bean.getResult() != null && bean.getResult().getList() != null) {
                        listBeans = bean.getResult().getList();
                        adapter.setData(listBeans);
                        mHandlerNews.sendEmptyMessage(1);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mHandlerNews.sendEmptyMessage(-1);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            int position = msg.what;
        };
    };

    /**
     * Created while the activity is constructed, so it runs on that thread's looper. Message -1
     * means the load failed, and message 1 means the adapter holds fresh data.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandlerNews = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                    Toast.makeText(DidanEvaluateActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                    // The adapter is attached here, not in initView, so the list stays blank until
                    // the first successful load.
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    break;
            }
            super.handleMessage(msg);
        }
    };

}
