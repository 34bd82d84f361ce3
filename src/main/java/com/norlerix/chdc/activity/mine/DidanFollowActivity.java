/*
 * Adds a follow-up note for the intent customer passed in the Intent. initData reads that
 * customer; initView shows its name, and clickSubmit sends its id along with the trimmed note. On
 * a "0" response the activity sets result code 111 and closes. Any other outcome shows a toast and
 * leaves the screen open, so the note can be sent again.
 */
package com.norlerix.chdc.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanIntentCustomerBean;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.ToastUtlis;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 添加跟进：成功后结果 111
 */
public class DidanFollowActivity extends BaseActivity {

    /**
     * Filled from the "IntentCustomer" extra. Both initView and clickSubmit read it, so the
     * launcher must supply the extra.
     */
    private DidanIntentCustomerBean.Result.IntentCustomer intentCustomer;
    private EditText etContent;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.didan_activity_follow;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        intentCustomer = (DidanIntentCustomerBean.Result.IntentCustomer) getIntent().getSerializableExtra("IntentCustomer");
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("添加跟进");
        ((TextView) findViewById(R.id.tv_name)).setText("客户姓名：" + intentCustomer.getName());
        etContent = (EditText) findViewById(R.id.et_content);
        // One listener serves both registered views: tv_submit submits, and any other view, which
        // here is only lay_back, closes the screen.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_submit) {
                    clickSubmit();
                } else {
                    finish();
                }
            }
        };
        findViewById(R.id.lay_back).setOnClickListener(listener);
        findViewById(R.id.tv_submit).setOnClickListener(listener);
    }

    private void clickSubmit() {
        String content = etContent.getText().toString().trim();
        // Because of the trim, input made only of spaces counts as empty, and no request is sent.
        if (content.length() == 0) {
            ToastUtlis.show(this, "请输入跟进内容");
            return;
        }
        RequestParams params = new RequestParams("http://www.customer-api.example:20001/api/intention/insertCustomerIntention");
        // The customer's id ties the note to that customer; concatenating it with "" sends it as a
        // string field.
        params.addBodyParameter("intentionCustomerId", intentCustomer.getId() + "");
        params.addBodyParameter("content", content);
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------添加跟进:result" + result);
                // An empty body is reported as a failed submit rather than silently ignored.
                if (TextUtils.isEmpty(result)) {
                    ToastUtlis.show(DidanFollowActivity.this, "提交失败");
                    return;
                }
                try {
                    JSONObject object = new JSONObject(result);
                    if ("0".equals(object.getString("code"))) {
                        ToastUtlis.show(DidanFollowActivity.this, "提交成功");
                        // Result code 111 tells the caller the note was saved. finish follows at
                        // once, so the caller receives it on return.
                        setResult(111);
                        finish();
                    } else {
                        ToastUtlis.show(DidanFollowActivity.this, object.getString("msg"));
                    }
                } catch (JSONException e) {
                    // Unparseable JSON, or a missing code or msg field, is reported to the user as
                    // a failed submit.
                    e.printStackTrace();
                    ToastUtlis.show(DidanFollowActivity.this, "提交失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtlis.show(DidanFollowActivity.this, "提交失败，请检查网络");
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
