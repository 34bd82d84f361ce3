/*
 * Shows the user's income records or withdrawal records in one list, and switches between the two
 * through two tab texts. requestData loads the income list first. Each tab click calls getList,
 * which recolours the tabs, swaps the list's adapter and posts a single page request carrying the
 * login token and cookie headers. The callback parses the reply: a code other than "0" toasts the
 * server message, and otherwise Gson fills the adapter for that kind. Both adapters live as long
 * as the activity, so switching tabs shows the earlier rows at once until the new reply arrives.
 */
package com.norlerix.chdc.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norlerix.chdc.R;
import com.norlerix.chdc.adapter.DidanMoneyIncomListAdapter;
import com.norlerix.chdc.adapter.DidanMoneyWithdrawalListAdapter;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanIncomeListBean;
import com.norlerix.chdc.model.DidanWithdrawalListBean;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.ToastUtlis;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 资金记录：收入记录 / 提现记录
 */
public class DidanMoneyHistoryActivity extends BaseActivity {

    private ListView listView;
    private TextView tvIncome;
    private TextView tvWithdrawal;
    /**
     * Both adapters are created once and getList only re-attaches them, so each one keeps its last
     * loaded list across tab switches.
     */
    private DidanMoneyIncomListAdapter incomeAdapter = new DidanMoneyIncomListAdapter();
    private DidanMoneyWithdrawalListAdapter withdrawalAdapter = new DidanMoneyWithdrawalListAdapter();

    @Override
    protected int setLayoutResouceId() {
        return R.layout.didan_activity_screens2_list;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("资金记录");
        findViewById(R.id.lay_tabs).setVisibility(View.VISIBLE);
        tvIncome = (TextView) findViewById(R.id.tv_income);
        tvWithdrawal = (TextView) findViewById(R.id.tv_withdrawal);
        listView = (ListView) findViewById(R.id.lv_view);
        // The ListView shows tv_empty whenever the current adapter has no rows.
        listView.setEmptyView(findViewById(R.id.tv_empty));
        // One listener serves all three views. Any id other than the two tabs, which here means
        // lay_back, closes the screen.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_income:
                        getList(true);
                        break;
                    case R.id.tv_withdrawal:
                        getList(false);
                        break;
                    default:
                        finish();
                        break;
                }
            }
        };
        findViewById(R.id.lay_back).setOnClickListener(listener);
        tvIncome.setOnClickListener(listener);
        tvWithdrawal.setOnClickListener(listener);
    }

    @Override
    protected void requestData() {
        super.requestData();
        // Income is the tab shown when the screen opens.
        getList(true);
    }

    /**
     * 获取收入（income=true）或提现列表
     */
    private void getList(final boolean income) {
        // The selected tab gets colorPrimary and the other gets colorGrey. For example,
        // income=false colours tvWithdrawal primary and tvIncome grey.
        tvIncome.setTextColor(getResources().getColor(income ? R.color.colorPrimary : R.color.colorGrey));
        tvWithdrawal.setTextColor(getResources().getColor(income ? R.color.colorGrey : R.color.colorPrimary));
        // The adapter is swapped before the request is sent, so the list immediately shows that
        // kind's previously loaded rows.
        listView.setAdapter(income ? incomeAdapter : withdrawalAdapter);
        RequestParams params = new RequestParams("http://www.app-server.example:20001/app/recommend/" + (income ? "incomeList" : "withdrawalList"));
        // Page 1 with a page size of 999 asks for the whole list in one request; no further pages
        // are ever requested.
        params.addBodyParameter("pageNumber", "1");
        params.addBodyParameter("pageSize", "999");
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        // The callback captures income, so a reply goes to the adapter of the tab that was chosen
        // when the request was sent, even if the user has switched tabs since.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------资金记录:result" + result);
                // An empty body is ignored silently: no toast is shown and the list stays as it
                // was.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(result);
                    // Any code other than the string "0" is treated as a failure: its msg is
                    // toasted and the list is left unchanged.
                    if (!"0".equals(object.getString("code"))) {
                        ToastUtlis.show(DidanMoneyHistoryActivity.this, object.getString("msg"));
                    } else if (income) {
                        DidanIncomeListBean bean = new Gson().fromJson(result, DidanIncomeListBean.class);
                        // A missing result or list leaves the adapter's previous data in place.
                        if (bean.getResult() != null && bean.getResult().getList() != null) {
                            incomeAdapter.setData(bean.getResult().getList());
                            incomeAdapter.notifyDataSetChanged();
                        }
                    } else {
                        DidanWithdrawalListBean bean = new Gson().fromJson(result, DidanWithdrawalListBean.class);
                        if (bean.getResult() != null && bean.getResult().getList() != null) {
                            withdrawalAdapter.setData(bean.getResult().getList());
                            withdrawalAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or server errors show a generic failure toast and keep the current rows.
                ToastUtlis.show(DidanMoneyHistoryActivity.this, "获取数据失败");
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
