/*
 * Collects a prospective client's name, phone, intention level and building names, checks each
 * locally, then posts them with the session token and cookie. On a "0" code it returns resultCode
 * to the caller and closes; otherwise it shows the server's message. sameNum and resultCode are
 * protected, so a subclass can send an extra sameNum field and a different result code through the
 * same form.
 */
package com.norlerix.chdc.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.ToastUtlis;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 添加意向客户：结果 RESULT_CODE_ADDCLIENT 返回我的客户（老带新子类带老客户的 sameNum，结果 666）
 */
public class DidanAddIntentClientActivity extends BaseActivity {

    private EditText etName;
    private EditText etPhone;
    private EditText etLevel;
    private EditText etBuildings;
    /**
     * When null, the sameNum parameter is left out of the request.
     */
    protected String sameNum = null;
    /**
     * Returned through setResult after a successful add, so the caller can tell which form
     * produced the result.
     */
    protected int resultCode = DidanMyClientActivity.RESULT_CODE_ADDCLIENT;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.didan_activity_add_intent_client;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("添加客户");
        etName = (EditText) findViewById(R.id.et_name);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etLevel = (EditText) findViewById(R.id.et_level);
        etBuildings = (EditText) findViewById(R.id.et_buildings);
        // One listener serves both views: submit runs the checks, and the back view closes the
        // page.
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
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String level = etLevel.getText().toString().trim();
        String buildingNames = etBuildings.getText().toString().trim();
        // Fields are checked top to bottom, and the first empty or invalid one stops the submit
        // with a toast. For example, the 10-digit phone "1381234567" fails the length check. Level
        // and buildings are free text.
        if (name.length() == 0) {
            ToastUtlis.show(this, "请输入客户姓名");
            return;
        }
        if (phone.length() == 0) {
            ToastUtlis.show(this, "请输入客户电话");
            return;
        } else if (phone.length() != 11) {
            ToastUtlis.show(this, "请输入的正确的客户电话");
            return;
        }
        if (level.length() == 0) {
            ToastUtlis.show(this, "请输入意向等级");
            return;
        }
        if (buildingNames.length() == 0) {
            ToastUtlis.show(this, "请输入意向楼盘");
            return;
        }
        RequestParams params = new RequestParams("http://www.customer-api.example:20001/api/intention/insertIntentionCustomer");
        params.addBodyParameter("name", name);
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("level", level);
        params.addBodyParameter("buildingNames", buildingNames);
        if (sameNum != null) {
            params.addBodyParameter("sameNum", sameNum);
        }
        // Both values come from login; after clearLogin they are empty strings.
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------添加意向客户:result" + result);
                // An empty body counts as failure, and the page stays open.
                if (TextUtils.isEmpty(result)) {
                    ToastUtlis.show(DidanAddIntentClientActivity.this, "添加失败");
                    return;
                }
                try {
                    JSONObject object = new JSONObject(result);
                    // getString throws when code is missing; the catch only logs, so no toast
                    // appears in that case.
                    if ("0".equals(object.getString("code"))) {
                        ToastUtlis.show(DidanAddIntentClientActivity.this, "添加成功");
                        // No data intent is attached; the result code alone reports success.
                        setResult(resultCode);
                        finish();
                    } else {
                        ToastUtlis.show(DidanAddIntentClientActivity.this, object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network failure the form stays filled, so the user can submit again.
                ToastUtlis.show(DidanAddIntentClientActivity.this, "提交失败，请检查网络");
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
