/*
 * Screen that ends service for one reported customer, passed in through the intent, by sending a
 * chosen reason and a required note to the server. initData reads the customer. initView loads the
 * list of reasons from a data dictionary whose key depends on the customer's type. The reasons are
 * offered in a list dialog, and the picked name is written into tvSelect, where clickSubmit reads
 * it back. On a "0" response mHandler shows a success toast, sets result code 1 and finishes.
 */
package com.norlerix.chdc.activity.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanGiveupItemBean;
import com.norlerix.chdc.model.DidanReportCustomerBean;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.StringUtils;
import com.norlerix.chdc.utils.ToastUtlis;
import com.norlerix.chdc.view.dialog.DD_ListItemDialog2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 放弃意向客户
 */
public class DidanGiveUpClientActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.lay_select)
    LinearLayout laySelect;
    /**
     * Read from the "ReportCustomer" extra in initData and used in initView and clickSubmit, so
     * the extra has to be present.
     */
    private DidanReportCustomerBean.Result.ReportCustomer reportCustomer = null;
    /**
     * Stays null until the reason lookup returns code "0". Until then the dialog opens with no
     * items.
     */
    private DidanGiveupItemBean reason = null;

    /**
     * Submit outcome signals: 0 is success, which sets result code 1 and closes the screen; 1
     * shows a failure toast and keeps the screen open.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ToastUtlis.show(DidanGiveUpClientActivity.this, "提交成功");
                    setResult(1);
                    finish();
                    break;
                case 1:
                    ToastUtlis.show(DidanGiveUpClientActivity.this, "提交失败");
                    break;
            }
        }
    };

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_giveupclient_didan;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("结束服务");
        // Type "1" loads dictionary "43" and type "2" loads "44". Any other type sends no request,
        // so reason stays null and the dialog stays empty.
        if (reportCustomer.getType().equals("1")) {
            selectDataDictItem("43");

        } else if (reportCustomer.getType().equals("2")) {
            selectDataDictItem("44");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        reportCustomer = (DidanReportCustomerBean.Result.ReportCustomer) getIntent()
                .getSerializableExtra("ReportCustomer");
    }


    @OnClick({R.id.lay_back, R.id.tv_submit, R.id.lay_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
            case R.id.tv_submit:
                clickSubmit();
                break;
            case R.id.lay_select:
                showSelectDialog();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取放弃原因
     */
    private void selectDataDictItem(String value) {
        // Posts only the dictionary value; this request sends no token or Cookie header, unlike
        // the submit.
        RequestParams params = new RequestParams("http://www.app-server.example:20001/app/dataDictItem/selectDataDictItem");
        params.addBodyParameter("value", value);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------星河获取放弃原因：" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    String code = object.getString("code");
                    if (!StringUtils.isEmpty(code)) {
                        // Only a "0" code stores the parsed reasons; any other response leaves
                        // reason unchanged.
                        if (code.equals("0")) {
                            reason = new Gson().fromJson(result, DidanGiveupItemBean.class);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network failure reason keeps its previous value, null on first load.
                ToastUtlis.show(DidanGiveUpClientActivity.this, "获取原因失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Builds the dialog items from the reason names in server order. The position passed to
     * onOkClick indexes this same list.
     */
    private void showSelectDialog() {
        List<String> items = new ArrayList<>();
        if (reason != null && reason.getResult() != null && reason.getResult().size() > 0) {
            for (int i = 0; i < reason.getResult().size(); i++) {
                items.add(reason.getResult().get(i).getName());
            }
        }

        Dialog dialog = new DD_ListItemDialog2(DidanGiveUpClientActivity.this).setData(items)
                .setOnItemClickListener(new DD_ListItemDialog2.OnItemClickListener() {
                    @Override
                    public void onOkClick(int position) {
                        // The picked name is shown in tvSelect, and clickSubmit later sends this
                        // text as the reason.
                        tvSelect.setText(items.get(position));
                    }
                });
        // Resets the window offsets to zero before showing, then centers the dialog.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = 0;
        window.setAttributes(wl);
        dialog.show();
        window.setGravity(Gravity.CENTER);
    }

    private void clickSubmit() {
        String reasonString = tvSelect.getText().toString().trim();
        // Blocks submission while tvSelect still reads this literal. Any other text passes as the
        // reason.
        if (reasonString.equals("请选择")) {
            ToastUtlis.show(DidanGiveUpClientActivity.this, "请选择原因");
            return;
        }

        String str = etContent.getText().toString().trim();
        // The note must be non-empty after trimming.
        if (str.length() == 0) {
            ToastUtlis.show(DidanGiveUpClientActivity.this, "请输入备注信息");
            return;
        }

        // sameNum from the passed customer identifies the record; type is sent as the fixed value
        // "4" with the reason and note.
        RequestParams params = new RequestParams("http://www.app-server.example:20001/api/customer/updateById");
        params.addBodyParameter("sameNum", reportCustomer.getSameNum());
        params.addBodyParameter("type", "4");
        params.addBodyParameter("reason", reasonString);
        params.addBodyParameter("refuseNote", str);

        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------提交结束服务:" + "result" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String code = object.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            // Code "0" sends the success signal. Any other code shows the server's
                            // "msg" directly, without the generic failure toast.
                            if (code.equals("0")) {
                                mHandler.sendEmptyMessage(0);
                            } else {
                                ToastUtlis.show(DidanGiveUpClientActivity.this, object.getString("msg"));
                            }

                        } else {
                            mHandler.sendEmptyMessage(1);
                        }
                    } catch (JSONException e) {
                        // A response that is not valid JSON, or has no "code" key, is reported as
                        // a failure.
                        e.printStackTrace();
                        mHandler.sendEmptyMessage(1);
                    }

                } else {
                    mHandler.sendEmptyMessage(1);

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failure uses the same failure signal as an empty response.
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void doSubmit(final String finalStr) {
    }

}
