/*
 * Shows a paged list of customer report records filtered by review status, with four status tabs
 * built in code, a search field in the list header, pull-to-refresh and load-more. Tab clicks,
 * search submits, clearing the search and refreshes all end in getReportCustomerList, which posts
 * a form with the chosen status, the search text as the phone parameter, the page number and the
 * page size. The selected tab lives in currentItem, which also keeps that tab's own search text.
 * pageNum is inherited from the base class: a refresh resets it to 1 and load-more advances it.
 * Results replace or extend reportCustomerList, which feeds the adapter, and failures other than a
 * non-zero server code go through mHandlerCustomer.
 */
package com.norlerix.chdc.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norlerix.chdc.R;
import com.norlerix.chdc.SmurfsApplication;
import com.norlerix.chdc.adapter.DidanBuildVerifyCustomerAdapter;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanTopItemVerifyBean;
import com.norlerix.chdc.model.DidanVerifyCustomerBean;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.StringUtils;
import com.norlerix.chdc.utils.ToastUtlis;
import com.norlerix.chdc.view.DidanSwipeFlushView;
import com.norlerix.chdc.view.dialog.DD_EditSubmitDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DidanBuildingVerifyListActivity extends BaseActivity {

    public static int REQUEST_CODE_ADDCLIENT = 1;
    public static int RESULT_CODE_ADDCLIENT = 2;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lay_top_item)
    LinearLayout layTopItem;
    @BindView(R.id.swipeFlushView)
    DidanSwipeFlushView swipeFlushView;
    @BindView(R.id.lv_view)
    ListView lvView;

    /**
     * Building id from the launching intent. When it is present the title changes, and it is sent
     * as buildId unless it equals "-1".
     */
    private String buildId = null;
    /**
     * Rows accumulated across pages. The adapter is given this same list, so clearing it on
     * refresh and appending on load-more is what the ListView shows.
     */
    private List<DidanVerifyCustomerBean.Result.VerifyCustomer> reportCustomerList = new ArrayList<>();
    private DidanBuildVerifyCustomerAdapter adapterReport = new DidanBuildVerifyCustomerAdapter();
    /**
     * The four status tabs, in the same order as itemListTv, so index i in one list matches index
     * i in the other when tabs are restyled.
     */
    private List<DidanTopItemVerifyBean> itemList = null;
    /**
     * Selected tab. setTopItem must set it before initView reaches the initial load, because the
     * search dialog, reLoadList and that first request all read it.
     */
    private DidanTopItemVerifyBean currentItem = null;
    private List<TextView> itemListTv = new ArrayList<>();

    private TextView tvContent;
    private ImageView imgClear;
    private View headerView;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_myverify_didan;
    }

    @Override
    protected void initView() {
        super.initView();

        tvTitle.setText("我的审核");

        // Without a BuildId extra the first title stays; with one, it is replaced by the records
        // title.
        buildId = getIntent().getStringExtra("BuildId");
        if (buildId != null) {
            tvTitle.setText("报备记录");
        }

        // Must run before the load at the end of initView, since it is what points currentItem at
        // the first tab.
        setTopItem();

        swipeFlushView.setOnFlushListener(new DidanSwipeFlushView.OnFlushListener() {
            @Override
            public void onFlush() {
                LogUtil.e("-------------刷新数据");
                reLoadList(true);
            }
        });

        swipeFlushView.setOnLoadListener(new DidanSwipeFlushView.OnLoadListener() {
            @Override
            public void onLoad() {
                LogUtil.e("-------------加载更多");
                // The page advances before the request, and reLoadList(false) keeps it, so results
                // are appended. For example, page 1 becomes page 2.
                pageNum++;
                reLoadList(false);
            }
        });

        if (headerView == null) {
            headerView = View.inflate(this, R.layout.didan_item_header_verify, null);
            //listview 头部 view
        }
        // The header holds the search text and the clear icon, so ListView positions are one ahead
        // of indexes in reportCustomerList.
        lvView.addHeaderView(headerView);

        adapterReport.setReportCustomerClickListener(new DidanBuildVerifyCustomerAdapter.ReportCustomerClickInterface() {
            @Override
            public void onClickPhone1(DidanVerifyCustomerBean.Result.VerifyCustomer customer) {
                call(customer.getMemberPhone());
            }
        });

        lvView.setAdapter(adapterReport);

        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        lvView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        imgClear = (ImageView) headerView.findViewById(R.id.img_clear);
        imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickClearContent();
            }
        });

        tvContent = (TextView) headerView.findViewById(R.id.ed_content);
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On submit, the text becomes the current tab's search content and shows the clear
                // icon, and a refresh from page 1 runs with it as the phone filter.
                new DD_EditSubmitDialog(mContext, new DD_EditSubmitDialog.onEditSubmitDialogSubmit() {
                    @Override
                    public void onEditSubmitDialogSubmitClick(String content) {
                        tvContent.setText(content);
                        currentItem.setSearchContent(content);
                        imgClear.setVisibility(View.VISIBLE);
                        reLoadList(true);

                    }
                }).show();
            }
        });


        // 初始化加载数据
        pageNum = 1;
        // The first tab sends status "0" with its empty search text.
        getReportCustomerList(currentItem.getSearchContent(), "0", true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this exact request/result pair triggers a refresh from page 1.
        if (requestCode == 111 && resultCode == 222) {
            // 刷新数据
            LogUtil.e("-------------提交成功，刷新数据：");
            reLoadList(true);
        }
    }

    /**
     * 顶部标签
     */
    private void setTopItem() {
        itemList = new ArrayList<>();

        DidanTopItemVerifyBean item0 = new DidanTopItemVerifyBean();
        item0.setSelect(true);
        item0.setId(1);
        item0.setSearchContent("");
        item0.setName("未审核");
        itemList.add(item0);

        DidanTopItemVerifyBean item1 = new DidanTopItemVerifyBean();
        item1.setId(2);
        item1.setSearchContent("");
        item1.setName("审核通过");
        item1.setSelect(false);
        itemList.add(item1);

        DidanTopItemVerifyBean item2 = new DidanTopItemVerifyBean();
        item2.setId(3);
        item2.setSearchContent("");
        item2.setName("审核驳回");
        item2.setSelect(false);
        itemList.add(item2);

        DidanTopItemVerifyBean item3 = new DidanTopItemVerifyBean();
        item3.setId(4);
        item3.setSearchContent("");
        item3.setName("全部");
        item3.setSelect(false);
        itemList.add(item3);

        // Each tab becomes an equal-width TextView (width 0, weight 1). Its tag carries the bean
        // so the click handler knows which tab was hit. The view is appended to itemListTv in
        // itemList order.
        for (int i = 0; i < itemList.size(); i++) {
            TextView tv = new TextView(this);
            tv.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            tv.setGravity(Gravity.CENTER);
            tv.setText(itemList.get(i).getName());
            // Only the first tab is created selected, so currentItem ends up as that tab.
            if (itemList.get(i).isSelect()) {
                currentItem = itemList.get(i);
                itemList.get(i).setSelect(true);
                tv.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                itemList.get(i).setSelect(false);
                tv.setTextColor(getResources().getColor(R.color.colorGrey));
            }
            tv.setTextSize(15);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setTag(itemList.get(i));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler reads tvContent and imgClear, which initView assigns after
                    // setTopItem, so it relies on clicks arriving only once initView has finished.
                    DidanTopItemVerifyBean item = (DidanTopItemVerifyBean) v.getTag();

                    LogUtil.e("-------------被点击:" + item.getId());
                    tvContent.setText("");
                    //设置样式
                    for (int i = 0; i < itemList.size(); i++) {
                        // Tabs are matched by id rather than by reference, and each selected flag
                        // and text colour is reset, so exactly one tab is highlighted.
                        if (item.getId() == itemList.get(i).getId()) {
                            LogUtil.e("-------------是被点击的:" + itemList.get(i).getId());
                            currentItem = item;
                            itemList.get(i).setSelect(true);
                            itemListTv.get(i).setTextColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            LogUtil.e("-------------不是被点击的:" + itemList.get(i).getId());
                            itemList.get(i).setSelect(false);
                            itemListTv.get(i).setTextColor(getResources().getColor(R.color.colorGrey));
                        }
                    }
                    // 设置排他性,搜索关键字
                    tvContent.setText(currentItem.getSearchContent());
                    // Each tab keeps its own search text. Switching from a tab that searched "abc"
                    // to one never searched shows an empty field and hides the clear icon.
                    if (currentItem.getSearchContent().length() > 0) {
                        imgClear.setVisibility(View.VISIBLE);
                    } else {
                        imgClear.setVisibility(View.GONE);
                    }

                    // 1,2,3都是要查状态和content
                    pageNum = 1;

                    // Tab id maps to status: 1→"0", 2→"1", 3→"2", 4→empty string. reLoadList uses
                    // the same mapping. An id outside 1–4 sends no request.
                    switch (item.getId()) {
                        case 1:     // 未审核列表
                            getReportCustomerList(currentItem.getSearchContent(), "0", true);
                            break;
                        case 2:     // 审核通过列表
                            getReportCustomerList(currentItem.getSearchContent(), "1", true);
                            break;
                        case 3:     // 审核驳回列表
                            getReportCustomerList(currentItem.getSearchContent(), "2", true);
                            break;
                        case 4:     // 全部列表
                            getReportCustomerList(currentItem.getSearchContent(), "", true);
                            break;
                    }
                }
            });
            layTopItem.addView(tv);
            itemListTv.add(tv);
        }
    }

    /**
     * Selects the given tab and loads its first page, with the same steps as a tab click.
     */
    private void autoLoadWhich(DidanTopItemVerifyBean item) {
        tvContent.setText("");
        //设置样式
        for (int i = 0; i < itemList.size(); i++) {
            if (item.getId() == itemList.get(i).getId()) {
                LogUtil.e("-------------是被点击的:" + itemList.get(i).getId());
                currentItem = item;
                itemList.get(i).setSelect(true);
                itemListTv.get(i).setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                LogUtil.e("-------------不是被点击的:" + itemList.get(i).getId());
                itemList.get(i).setSelect(false);
                itemListTv.get(i).setTextColor(getResources().getColor(R.color.colorGrey));
            }
        }
        tvContent.setText(currentItem.getSearchContent());
        if (currentItem.getSearchContent().length() > 0) {
            imgClear.setVisibility(View.VISIBLE);
        } else {
            imgClear.setVisibility(View.GONE);
        }

        pageNum = 1;

        switch (item.getId()) {
            case 1:     // 未审核列表
                getReportCustomerList(currentItem.getSearchContent(), "0", true);
                break;
            case 2:     // 审核通过列表
                getReportCustomerList(currentItem.getSearchContent(), "1", true);
                break;
            case 3:     // 审核驳回列表
                getReportCustomerList(currentItem.getSearchContent(), "2", true);
                break;
            case 4:     // 全部列表
                getReportCustomerList(currentItem.getSearchContent(), "", true);
                break;
        }
    }


    /**
     * 获取审核列表
     *
     * @param queryParam
     * @param status
     * @param isRefresh
     */
    private void getReportCustomerList(final String queryParam, String status, final boolean isRefresh) {
        LogUtil.e("------------------------getReportCustomerList:isRefresh:" + isRefresh + ",status:" + status + ",pageNum:" + pageNum);
        // The spinner is shown for every request, load-more included, and each outcome turns it
        // back off.
        swipeFlushView.setFlushing(true);

        RequestParams params = new RequestParams("http://www.api-server.example:20001/app/building/selectReportList");
        // Requires the application's login bean to already hold the account.
        params.addBodyParameter("memberId", "" + SmurfsApplication.loginBean.getResult().getAccount().getId());
        params.addBodyParameter("status", status);
        // The search text is sent as the phone filter, and an empty string is passed as is.
        params.addBodyParameter("phone", queryParam);
        // The parameter is added unless buildId is exactly "-1", including when no BuildId extra
        // was given.
        if (buildId == null || !buildId.equals("-1")) {
            params.addBodyParameter("buildId", buildId);
        }
        params.addBodyParameter("pageNumber", "" + pageNum);
        params.addBodyParameter("pageSize", "" + pageSize);
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------星河获取楼盘审核记录：queryParam:" + queryParam + ",result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject JSON = new JSONObject(result);
                        String code = JSON.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            // Code "0" means success. Any other non-empty code stops both
                            // indicators and shows the server's msg text.
                            if (code.equals("0")) {
                                DidanVerifyCustomerBean mBean = new Gson().fromJson(result, DidanVerifyCustomerBean.class);

                                if (mBean != null && mBean.getResult() != null && mBean.getResult().getList() != null) {
                                    LogUtil.e("-------------星河获取审核---数量：" + mBean.getResult().getList().size());

                                    //1,判断是否是最后一页
                                    LogUtil.e("-------------------当前页数：" + pageNum + ",总页数：" + mBean.getResult().getTotalPage());
                                    // New rows are accepted while pageNum is at most totalPage.
                                    // For example, with totalPage 2: page 1 or 2 adds rows, and
                                    // page 3 shows the no-more-data toast and keeps the list.
                                    if (pageNum <= mBean.getResult().getTotalPage()) {
                                        // On a refresh the old rows are dropped first. Otherwise
                                        // the page is appended after them.
                                        if (isRefresh) {
                                            reportCustomerList.clear();
                                        }
                                        reportCustomerList.addAll(mBean.getResult().getList());
                                        adapterReport.setData(reportCustomerList);
                                        adapterReport.notifyDataSetChanged();
                                    } else {
                                        // With totalPage 0 the page is past the total, but the
                                        // list is still replaced so that stale rows from an
                                        // earlier tab or search disappear.
                                        if (mBean.getResult().getTotalPage() == 0) {//第一页无数据
                                            reportCustomerList.clear();
                                            reportCustomerList.addAll(mBean.getResult().getList());
                                            adapterReport.setData(reportCustomerList);
                                            adapterReport.notifyDataSetChanged();
                                        } else {
                                            ToastUtlis.show(DidanBuildingVerifyListActivity.this, "无更多数据");
                                        }
                                    }
                                    //2,设置分页
                                    swipeFlushView.setFlushing(false);
                                    swipeFlushView.setLoading(false);
                                } else {
                                    // A success code with no result or no list is handled like a
                                    // network failure.
                                    mHandlerCustomer.sendEmptyMessage(-1);
                                }
                            } else {
                                swipeFlushView.setFlushing(false);
                                swipeFlushView.setLoading(false);
                                ToastUtlis.show(DidanBuildingVerifyListActivity.this, JSON.getString("msg"));
                            }
                        } else {
                            mHandlerCustomer.sendEmptyMessage(-1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mHandlerCustomer.sendEmptyMessage(-1);
                    }
                } else {
                    mHandlerCustomer.sendEmptyMessage(-1);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mHandlerCustomer.sendEmptyMessage(-1);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * 清除搜索 输入框
     */
    private void clickClearContent() {
        // Clears both the field and the current tab's stored search text, so the next request has
        // no phone filter.
        tvContent.setText("");
        currentItem.setSearchContent("");

        imgClear.setVisibility(View.GONE);
        // 清除搜索状态，也要刷新
        reLoadList(true);
    }

    /**
     * 重新加载列表数据
     *
     * @param isRefresh
     */
    private void reLoadList(boolean isRefresh) {

        // Only a refresh returns to page 1. A load-more keeps the page already advanced by the
        // load listener.
        if (isRefresh) {
            pageNum = 1;
        }

        switch (currentItem.getId()) {
            case 1:     // 未审核列表
                getReportCustomerList(currentItem.getSearchContent(), "0", isRefresh);
                break;
            case 2:     // 审核通过列表
                getReportCustomerList(currentItem.getSearchContent(), "1", isRefresh);
                break;
            case 3:     // 审核驳回列表
                getReportCustomerList(currentItem.getSearchContent(), "2", isRefresh);
                break;
            case 4:     // 全部列表
                getReportCustomerList(currentItem.getSearchContent(), "", isRefresh);
                break;
        }
    }

    /*******************************************  点击事件  ******************************************/

    @OnClick({R.id.lay_back})
    public void onViewClicked(View view) {
        // Only the back layout is bound to this handler.
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
        }
    }

    public void call(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Created along with the activity on the main thread, so it handles messages there. What = -1
     * stops both indicators and shows a load-failed toast. The null check covers a message that
     * arrives after the views are unbound.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandlerCustomer = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                case -1:
                    if (swipeFlushView != null) {
                        swipeFlushView.setFlushing(false);
                        swipeFlushView.setLoading(false);
                    }
                    Toast.makeText(DidanBuildingVerifyListActivity.this, "加载失败,请重新操作", Toast.LENGTH_SHORT).show();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
