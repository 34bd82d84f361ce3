/*
 * Shows the details of one pushed message and marks that message as read on the server. initData
 * reads the list item passed in the intent under "Bean". If that item is set, initView posts its
 * id to the detail endpoint with the token and cookie headers. The network callback parses the
 * reply and signals mHandlerBeans. Message 1 fills the title, content and time views and then
 * posts the same id to the status-update endpoint, whose success sets isSuccess. Leaving by the
 * back layout or the back key returns result code 222 only when that flag is set.
 */
package com.norlerix.chdc.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanInformationBean;
import com.norlerix.chdc.model.DidanInformationDetailBean;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.StringUtils;
import com.norlerix.chdc.utils.ToastUtlis;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 消息详情
 */
public class DidanInformationDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * List item handed over by the opener; its id is the key for both the detail request and the
     * status update.
     */
    private DidanInformationBean.Result bean = null;
    /**
     * Written on the detail callback before message 1 is sent, and read by the handler when
     * filling the views.
     */
    private DidanInformationDetailBean beanDetail = null;
    /**
     * Becomes true only after the status update answers with code "0"; it decides whether the
     * caller receives 222.
     */
    private boolean isSuccess = false;


    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_information_detail_didan;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("消息详情");
        // With no item in the intent, no request is sent and the screen keeps its empty text
        // views.
        if (bean != null) {
            getDetail();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A missing extra leaves bean null, which makes initView skip the request.
        bean = (DidanInformationBean.Result) getIntent().getSerializableExtra("Bean");
    }

    @OnClick(R.id.lay_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.lay_back) {
            // Without a setResult call the caller gets the default cancelled result, so 222 tells
            // it the message was marked read.
            if (isSuccess) {
                setResult(222);
            }
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isSuccess) {
                setResult(222);
            }
            finish();
            // The activity is already finishing, so returning false does not reach the default
            // back handling.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getDetail() {
        RequestParams params = new RequestParams("http://www.app-server.example:20001/api/pushLog/selectPushLogDetail");
        params.addBodyParameter("id", "" + bean.getId());
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例获取我的消息详情：result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObjectYs = new JSONObject(result);
                        // getString throws when "code" is absent; the catch below turns that into
                        // the generic failure toast.
                        String code = jsonObjectYs.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            // A non-zero code shows the server's own msg text and sends no handler
                            // message.
                            if (code.equals("0")) {
                                beanDetail = new Gson().fromJson(result, DidanInformationDetailBean.class);
                                // Message 1 is sent only when Gson produced a bean with a result,
                                // because the handler dereferences it directly.
                                if (beanDetail != null && beanDetail.getResult() != null && beanDetail.getResult() != null) {
                                    mHandlerBeans.sendEmptyMessage(1);
                                } else {
                                    mHandlerBeans.sendEmptyMessage(-1);
                                }
                            } else {
                                // If "msg" is missing, getString throws and the catch falls back
                                // to message -1.
                                ToastUtlis.show(DidanInformationDetailActivity.this, jsonObjectYs.getString("msg"));
                            }
                        } else {
                            mHandlerBeans.sendEmptyMessage(-1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mHandlerBeans.sendEmptyMessage(-1);
                    }
                } else {
                    mHandlerBeans.sendEmptyMessage(-1);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mHandlerBeans.sendEmptyMessage(-1);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @SuppressLint("HandlerLeak")
    Handler mHandlerBeans = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    Toast.makeText(DidanInformationDetailActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    // Relies on beanDetail being assigned before message 1 was posted.
                    tv1.setText(beanDetail.getResult().getTitle());
                    tvContent.setText(beanDetail.getResult().getContent());
                    tvTime.setText(beanDetail.getResult().getCreateTime());
                    // The read-status update is sent only after the detail was shown, so a failed
                    // load never marks the message read.
                    updateStatus();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 修改消息状态
     */
    private void updateStatus() {
        RequestParams params = new RequestParams("http://www.app-server.example:20001/api/pushLog/updateById");
        params.addBodyParameter("id", "" + bean.getId());
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例修改消息阅读状态：result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        // optString gives an empty string for a missing code, so only malformed
                        // JSON reaches the catch.
                        if ("0".equals(new JSONObject(result).optString("code"))) {
                            // Any other outcome leaves isSuccess false without a message, so the
                            // caller just gets no 222.
                            isSuccess = true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
