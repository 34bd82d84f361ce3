/*
 * Lists customers that are open to be snatched and lets the user claim one. requestData loads the
 * list, and a click in the adapter reaches onClickSnatch, which posts that customer's id. Both
 * requests go through post, whose snatch flag decides how a successful response is handled. A
 * claim shows a toast and reloads the list, while a list load parses the body into the adapter.
 */
package com.norlerix.chdc.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norlerix.chdc.R;
import com.norlerix.chdc.adapter.DidanClientSnatchAdapter;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanSnatchOrderBean;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.ToastUtlis;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 抢单：待抢单客户列表，抢单成功后刷新
 */
public class DidanClientSnatchActivity extends BaseActivity implements DidanClientSnatchAdapter.SnatchClickInterface {

    /**
     * Created when the field is initialized, so it exists before initView attaches it and before
     * any response calls setData.
     */
    private DidanClientSnatchAdapter adapter = new DidanClientSnatchAdapter();

    @Override
    protected int setLayoutResouceId() {
        return R.layout.didan_activity_screens2_list;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("抢单");
        findViewById(R.id.lay_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = (ListView) findViewById(R.id.lv_view);
        listView.setEmptyView(findViewById(R.id.tv_empty));
        // Registers this activity as the adapter's click callback, which is the only path into
        // onClickSnatch.
        adapter.setSnatchClickListener(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void requestData() {
        super.requestData();
        RequestParams params = new RequestParams("http://www.customer-api.example:20001/api/customer/selectSnatchList");
        params.addBodyParameter("pageNumber", "1");
        // Asks for page 1 with a size of 999, so the whole list comes back in one request and no
        // paging is done.
        params.addBodyParameter("pageSize", "999");
        post(params, false);
    }

    @Override
    public void onClickSnatch(DidanSnatchOrderBean.Result.Bean snatchOrdersBean) {
        RequestParams params = new RequestParams("http://www.customer-api.example:20001/api/customer/snatchCustomer");
        // The id goes as a form field; concatenating it with "" turns the numeric id into text.
        params.addBodyParameter("id", snatchOrdersBean.getId() + "");
        post(params, true);
    }

    /**
     * snatch=true 为抢单，成功后重新加载列表；否则为列表
     */
    private void post(RequestParams params, final boolean snatch) {
        // Both headers are read from FinalContent at the time of each call, so a token set after
        // login applies to the next request.
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------抢单:result" + result);
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(result);
                    // A code other than "0" shows the server's msg. A missing code or msg throws
                    // JSONException, which is only printed.
                    if (!"0".equals(object.getString("code"))) {
                        ToastUtlis.show(DidanClientSnatchActivity.this, object.getString("msg"));
                    } else if (snatch) {
                        ToastUtlis.show(DidanClientSnatchActivity.this, "抢单成功");
                        // After a successful claim the list is fetched again, so the rows reflect
                        // the server's current state.
                        requestData();
                    } else {
                        DidanSnatchOrderBean bean = new Gson().fromJson(result, DidanSnatchOrderBean.class);
                        // If result or its list is absent, the adapter keeps its previous rows.
                        if (bean.getResult() != null && bean.getResult().getList() != null) {
                            adapter.setData(bean.getResult().getList());
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The failure text depends on which of the two requests failed.
                ToastUtlis.show(DidanClientSnatchActivity.this, snatch ? "抢单失败，请检查网络" : "获取数据失败");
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
