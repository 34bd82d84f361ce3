/*
 * Lists the user's bank cards and returns the tapped one to the caller. requestData posts for the
 * card list with the session headers and fills the adapter on a "0" code. The adapter calls back
 * onClickSelect, which puts the card in the "bank" extra with result code 2 and closes the page.
 */
package com.norlerix.chdc.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norlerix.chdc.R;
import com.norlerix.chdc.adapter.DidanBankAdapter;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanBankBean;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.ToastUtlis;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 选择银行卡：选中的卡以 "bank" 结果 2 返回
 */
public class DidanBankSelectActivity extends BaseActivity implements DidanBankAdapter.BankClickInterface {

    /**
     * Created with the activity so initView can attach it before any data arrives; requestData
     * later replaces its contents.
     */
    private DidanBankAdapter adapter = new DidanBankAdapter();

    @Override
    protected int setLayoutResouceId() {
        return R.layout.didan_activity_screens2_list;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("选择银行卡");
        findViewById(R.id.lay_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = (ListView) findViewById(R.id.lv_view);
        // The ListView shows tv_empty whenever the adapter has no rows, including while the
        // request is pending and after a failure.
        listView.setEmptyView(findViewById(R.id.tv_empty));
        // The callback must be set on the adapter so that row taps reach onClickSelect.
        adapter.setBankClickInterface(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void requestData() {
        super.requestData();
        RequestParams params = new RequestParams("http://www.app-server.example:20001/app/member/bankList");
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------银行卡列表:result" + result);
                // An empty body leaves the current list as it is.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(result);
                    if ("0".equals(object.getString("code"))) {
                        DidanBankBean bean = new Gson().fromJson(result, DidanBankBean.class);
                        // A null result keeps the earlier data; an empty list brings up the empty
                        // view.
                        if (bean.getResult() != null) {
                            adapter.setData(bean.getResult());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtlis.show(DidanBankSelectActivity.this, object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors only show a toast; the list is not cleared.
                ToastUtlis.show(DidanBankSelectActivity.this, "获取数据失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void onClickSelect(DidanBankBean.Result model) {
        // Result code 2 carries the chosen card. Leaving with back instead returns RESULT_CANCELED
        // and no extra.
        setResult(2, new Intent().putExtra("bank", model));
        finish();
    }
}
