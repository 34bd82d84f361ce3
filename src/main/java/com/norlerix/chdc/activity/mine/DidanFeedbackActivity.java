/*
 * Sends free-text feedback to the server. A tap on submit runs clickSubmit, which rejects empty or
 * whitespace-only text before submitFeedback posts it with token and Cookie headers. The screen
 * closes only when the reply's code is "0". Otherwise the server's message or a generic failure
 * toast is shown and the text stays for another try. The back area just finishes the activity.
 */
package com.norlerix.chdc.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseActivity;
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
 * 意见反馈
 */

public class DidanFeedbackActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_feedback)
    EditText edFeedback;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("意见反馈");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    /**
     * Both ids must match views bound by the generated binding; each tap is routed to this single
     * method.
     */
    @OnClick({R.id.lay_back, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                clickSubmit();
                break;
            case R.id.lay_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 提交
     */
    private void clickSubmit() {
        // Trimming makes input of only whitespace count as empty, so no request is sent for it.
        String feedbackContent = edFeedback.getText().toString().trim();
        if (feedbackContent.length() == 0) {
            ToastUtlis.show(this, "提交内容不能为空");
            return;
        }
        submitFeedback(feedbackContent);
    }

    /**
     * 意见反馈
     */
    private void submitFeedback(String feedbackContent) {
        RequestParams params = new RequestParams("http://www.example-app.example:20001/app/appFeedback/insertShandHousing");
        params.addHeader("token", FinalContent.TOKE);
        params.addBodyParameter("feedbackContent", feedbackContent + "");
        params.addHeader("Cookie", FinalContent.COOKIE);
        // Turns off xUtils' own cookie handling, so the Cookie header added above is what
        // identifies the session.
        params.setUseCookie(false);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例意见反馈：result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jo = new JSONObject(result);
                        String code = jo.getString("code");

                        LogUtil.e("-------------------意见反馈code：" + code);

                        if (!StringUtils.isEmpty(code)) {
                            // The code "0" means the feedback was accepted; a thank-you toast is
                            // shown and the screen closes.
                            if (code.equals("0")) {
                                ToastUtlis.show(DidanFeedbackActivity.this, "提交成功，感谢你的意见");
                                finish();
                            } else {
                                // Any other code shows the server's "msg" text. If "msg" is
                                // absent, getString throws and the catch below handles it.
                                ToastUtlis.show(DidanFeedbackActivity.this, jo.getString("msg"));
                            }
                        } else {
                            ToastUtlis.show(DidanFeedbackActivity.this, "提交失败");
                            LogUtil.e("-------------------意见反馈code：" + code);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtil.e("-------------------意见反馈json解析异常：" + e.toString());
                    }
                } else {
                    ToastUtlis.show(DidanFeedbackActivity.this, "提交失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or HTTP errors show the generic failure toast, and the input stays for a
                // retry.
                ToastUtlis.show(DidanFeedbackActivity.this, "提交失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_feedback_didan;
    }

}
