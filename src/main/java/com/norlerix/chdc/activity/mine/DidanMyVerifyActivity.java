/*
 * Shows the logged-in member's review list of reported customers, split into four status tabs,
 * each with its own search text, plus pull-to-refresh and load-more paging. Tab clicks, search
 * submit or clear, refresh, load-more and returning from the detail screen all end in
 * getReportCustomerList, called with the status code of currentItem and that tab's search text.
 * reLoadList resets pageNum only on refresh, so load-more must advance it first. Each request is
 * numbered through requestSeq, and only the latest one may change the list or the indicators.
 * Failures go through mHandlerCustomer, and setTopItem must run before the first load because it
 * sets currentItem.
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
import com.norlerix.chdc.adapter.DidanVerifyCustomerAdapter;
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

/**
 * pageNum, pageSize and mContext used below are inherited fields; they are not declared in this
 * class.
 */
public class DidanMyVerifyActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lay_top_item)
    LinearLayout layTopItem;//头部按钮
    @BindView(R.id.swipeFlushView)
    DidanSwipeFlushView swipeFlushView;
    @BindView(R.id.lv_view)
    ListView lvView;//上报客户列表

    public static int REQUEST_CODE_ADDCLIENT = 1; //添加客户
    public static int RESULT_CODE_ADDCLIENT = 2; //添加客户返回请求码

    /**
     * Backing list handed to adapterReport; entry i is shown at ListView position i + 1 because
     * the search header occupies row 0.
     */
    private List<DidanVerifyCustomerBean.Result.VerifyCustomer> reportCustomerList = new ArrayList<>();//上报列表
    private DidanVerifyCustomerAdapter adapterReport = new DidanVerifyCustomerAdapter();

    /**
     * Filled once by setTopItem with four tabs in the same order as itemListTv, so one index
     * addresses both a tab's bean and its TextView.
     */
    private List<DidanTopItemVerifyBean> itemList = null;//头部导航栏list
    /**
     * Every load reads this bean's id for the status code and its searchContent for the query, so
     * it must be non-null before any load.
     */
    private DidanTopItemVerifyBean currentItem = null;//当前选择的头部item
    private List<TextView> itemListTv = new ArrayList<>();

    /**
     * Header row of lvView holding the search box and the clear button.
     */
    private View headerView;//添加的头部header搜索栏

    private ImageView imgClear;//清除搜索框的内容按钮
    private TextView tvContent;//搜索框内容和选择框

    /**
     * Incremented for each request; callbacks compare their captured value with it and ignore
     * responses from superseded requests, e.g. a tab switch while a page load is still in flight.
     */
    private int requestSeq = 0;//最近一次列表请求的序号

    @SuppressLint("HandlerLeak")
    Handler mHandlerCustomer = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Only what == -1 is handled: it stops both the refresh and load-more indicators and
            // shows a failure toast; the null check covers messages arriving after the bound views
            // were cleared.
            if (msg.what == -1) {
                //获取数据失败
                if (swipeFlushView != null) {
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                }
                Toast.makeText(DidanMyVerifyActivity.this, "加载失败,请重新操作", Toast.LENGTH_SHORT).show();
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_myverify_didan;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("我的审核");
        // 设置顶部按钮
        setTopItem();
        //下拉刷新
        swipeFlushView.setOnFlushListener(new DidanSwipeFlushView.OnFlushListener() {
            @Override
            public void onFlush() {
                LogUtil.e("-------------刷新数据");
                // Pull-down restarts from page 1 and replaces the list contents.
                reLoadList(true);
            }
        });
        //加载更多
        swipeFlushView.setOnLoadListener(new DidanSwipeFlushView.OnLoadListener() {
            @Override
            public void onLoad() {
                LogUtil.e("-------------加载更多");
                // The page is advanced before the request; reLoadList(false) keeps this pageNum,
                // and the response is appended instead of replacing the list.
                pageNum++;
                reLoadList(false);
            }
        });

        //上报列表
        if (headerView == null) {
            headerView = View.inflate(DidanMyVerifyActivity.this, R.layout.didan_item_header_verify, null);
        }
        // Row 0 of lvView becomes the search header, which shifts every customer row down by one
        // position.
        lvView.addHeaderView(headerView);//添加列表header
        //列表中电话的点击事件
        adapterReport.setReportCustomerClickListener(new DidanVerifyCustomerAdapter.ReportCustomerClickInterface() {
            @Override
            public void onClickPhone1(DidanVerifyCustomerBean.Result.VerifyCustomer minViewBean) {
                //客户购买人电话
                call(minViewBean.getMemberPhone());
            }

            @Override
            public void onClickPhone2(DidanVerifyCustomerBean.Result.VerifyCustomer minViewBean) {
                //客户电话
                call(minViewBean.getPhone());
            }

            @Override
            public void onClickPhoneAgent(DidanVerifyCustomerBean.Result.VerifyCustomer minViewBean) {
                //点击电话经纪人
                call(minViewBean.getManagerPhone());
            }
        });
        lvView.setAdapter(adapterReport);
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击列表跳转详情
                if (position == 0) {
                    //点击的是搜索栏headerView
                    return;
                }
                //position - 1：listView有addHeaderView，位置都要-1才是真实所在位置
                DidanVerifyCustomerBean.Result.VerifyCustomer customer = reportCustomerList.get(position - 1);
                // The chosen customer goes to the detail screen under request code 111;
                // onActivityResult reloads the list when that screen returns result 222.
                Intent intent = new Intent(DidanMyVerifyActivity.this, DidanMyVerifyDetailActivity.class);
                intent.putExtra("VerifyCustomer",customer);
                startActivityForResult(intent, 111);
            }
        });

        lvView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });

        //搜索栏的内容及选择框
        imgClear = (ImageView) headerView.findViewById(R.id.img_clear);
        // The clear button and search text live in the header row, so they are looked up from
        // headerView rather than from the activity layout.
        imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickClearContent();
            }
        });
        tvContent = (TextView) headerView.findViewById(R.id.ed_content);
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submitting the dialog stores the text on the current tab only, so each tab keeps
                // its own search term, and then reloads page 1 of that tab.
                new DD_EditSubmitDialog(mContext,
                        new DD_EditSubmitDialog.onEditSubmitDialogSubmit() {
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
        // pageNum is reset here because this first load bypasses reLoadList.
        pageNum = 1;
        // currentItem is the first tab at this point, so the initial load requests status "0" with
        // an empty query.
        getReportCustomerList(currentItem.getSearchContent(), "0", true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.lay_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pairing of request 111 with result 222 triggers a reload from page 1; any other
        // result leaves the list as it is.
        if (requestCode == 111 && resultCode == 222) {
            LogUtil.e("-------------提交成功，刷新数据：");
            reLoadList(true);
        }
    }


    /**
     * 设置头部item
     */
    private void setTopItem() {
        // Builds four tabs in a fixed order with ids 1 to 4, and only the first starts selected.
        // Every status switch maps these ids the same way: 1 to "0", 2 to "1", 3 to "2" and 4 to
        // an empty status.
        itemList = new ArrayList<>();
        DidanTopItemVerifyBean item1 = new DidanTopItemVerifyBean();
        item1.setSelect(true);
        item1.setId(1);
        item1.setSearchContent("");
        item1.setName("未审核");
        itemList.add(item1);
        DidanTopItemVerifyBean item2 = new DidanTopItemVerifyBean();
        item2.setId(2);
        item2.setSearchContent("");
        item2.setName("审核通过");
        item2.setSelect(false);
        itemList.add(item2);
        DidanTopItemVerifyBean item3 = new DidanTopItemVerifyBean();
        item3.setId(3);
        item3.setSearchContent("");
        item3.setName("审核驳回");
        item3.setSelect(false);
        itemList.add(item3);
        DidanTopItemVerifyBean item4 = new DidanTopItemVerifyBean();
        item4.setId(4);
        item4.setSearchContent("");
        item4.setName("全部");
        item4.setSelect(false);
        itemList.add(item4);
        //循环创建item
        for (int i = 0; i < itemList.size(); i++) {
            final TextView itemView = new TextView(this);
            // Width 0 with weight 1 gives each of the four tabs an equal share of layTopItem's
            // width.
            itemView.setLayoutParams(new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            itemView.setGravity(Gravity.CENTER);
            itemView.setText(itemList.get(i).getName());
            // The selected bean becomes currentItem here, which is how the first tab is current
            // before initView's first load.
            if (itemList.get(i).isSelect()) {
                currentItem = itemList.get(i);
                itemList.get(i).setSelect(true);
                itemView.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                itemList.get(i).setSelect(false);
                itemView.setTextColor(getResources().getColor(R.color.colorGrey));
            }
            itemView.setTextSize(15);
            itemView.setTypeface(Typeface.DEFAULT_BOLD);
            // The bean is stored as the view's tag so the click handler knows which tab was
            // pressed.
            itemView.setTag(itemList.get(i));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    DidanTopItemVerifyBean item = (DidanTopItemVerifyBean) itemView.getTag();
                    LogUtil.e("-------------被点击:" + item.getId());

                    tvContent.setText("");

                    // Selects the entry whose id equals the clicked bean's id and greys out the
                    // rest, using the shared index into itemListTv.
                    for (int j = 0; j < itemList.size(); j++) {
                        if (item.getId() == itemList.get(j).getId()) {
                            LogUtil.e("-------------是被点击的:" + itemList.get(j).getId());
                            currentItem = item;
                            itemList.get(j).setSelect(true);
                            itemListTv.get(j).setTextColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            LogUtil.e("-------------不是被点击的:" + itemList.get(j).getId());
                            itemList.get(j).setSelect(false);
                            itemListTv.get(j).setTextColor(getResources().getColor(R.color.colorGrey));
                        }
                    }
                    // Restores the search text this tab had before. For example, if a tab was
                    // searched for a name, switching away and back shows that name again and keeps
                    // the clear button visible.
                    tvContent.setText(currentItem.getSearchContent());
                    if (currentItem.getSearchContent().length() > 0) {
                        imgClear.setVisibility(View.VISIBLE);
                    } else {
                        imgClear.setVisibility(View.GONE);
                    }
                    // Switching tabs always starts at page 1 and replaces the list, because
                    // initView is passed as true.
                    pageNum = 1;
                    switch (item.getId()){
                        case 1:
                            //未审核
                            getReportCustomerList(currentItem.getSearchContent(), "0", true);
                            break;
                        case 2:
                            //通过
                            getReportCustomerList(currentItem.getSearchContent(), "1", true);
                            break;
                        case 3:
                            //驳回
                            getReportCustomerList(currentItem.getSearchContent(), "2", true);
                            break;
                        case 4:
                            // The fourth tab sends an empty status string.
                            getReportCustomerList(currentItem.getSearchContent(), "", true);
                            break;
                    }

                }
            });
            // Both lists grow in the same loop iteration, which keeps index j of itemListTv
            // aligned with index j of itemList.
            layTopItem.addView(itemView);//添加导航栏
            itemListTv.add(itemView);//加入到导航栏TextView集合
        }
    }




    /**根据对象根据对象自动加载模块数据*/
    private void autoLoadWhich(DidanTopItemVerifyBean item) {

        // Repeats the tab-click logic for a given bean: it marks that bean selected, restores its
        // search text and clear button, and loads page 1 of its status. The highlight only moves
        // if the bean's id matches an itemList entry, and currentItem becomes the passed object
        // itself.
        tvContent.setText("");

        for (int j = 0; j < itemList.size(); j++) {
            if (item.getId() == itemList.get(j).getId()) {
                LogUtil.e("-------------是被点击的:" + itemList.get(j).getId());
                currentItem = item;
                itemList.get(j).setSelect(true);
                itemListTv.get(j).setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                LogUtil.e("-------------不是被点击的:" + itemList.get(j).getId());
                itemList.get(j).setSelect(false);
                itemListTv.get(j).setTextColor(getResources().getColor(R.color.colorGrey));
            }
        }
        tvContent.setText(currentItem.getSearchContent());
        if (currentItem.getSearchContent().length() > 0) {
            imgClear.setVisibility(View.VISIBLE);
        } else {
            imgClear.setVisibility(View.GONE);
        }
        pageNum = 1;
        switch (item.getId()){
            case 1:
                //未审核
                getReportCustomerList(currentItem.getSearchContent(), "0", true);
                break;
            case 2:
                //通过
                getReportCustomerList(currentItem.getSearchContent(), "1", true);
                break;
            case 3:
                //驳回
                getReportCustomerList(currentItem.getSearchContent(), "2", true);
                break;
            case 4:
                getReportCustomerList(currentItem.getSearchContent(), "", true);
                break;
        }
    }

    /**获取报备客户*/
    private void getReportCustomerList(String queryParam, String status, boolean initView) {
        // Posts a form request for one page. initView true means the page replaces the list, and
        // false means it is appended. The refresh indicator is switched on before sending; it is
        // switched off only by a response to the latest request or by the failure handler.
        LogUtil.e("------------------------getReportCustomerList:isRefresh:"+ initView +",status:"+status+",pageNum:"+pageNum);
        swipeFlushView.setFlushing(true);
        RequestParams params = new RequestParams("http://www.app.example:20001/api/customer/selectReportCustomerList");
        // memberId is read from the logged-in account, so SmurfsApplication.loginBean must already
        // be populated when this runs.
        params.addBodyParameter("memberId", "" + SmurfsApplication.loginBean.getResult().getAccount().getId());
        params.addBodyParameter("status", status);
        params.addBodyParameter("queryParam", queryParam);
        params.addBodyParameter("pageNumber", "" + pageNum);
        params.addBodyParameter("pageSize", "" + pageSize);
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        // Capturing the new sequence number lets the callbacks tell whether a newer request has
        // started since this one.
        final int seq = ++requestSeq;
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A stale response returns here without touching the list or the indicators; the
                // newer request's callback handles both.
                if (seq != requestSeq) {
                    return;
                }
                LogUtil.e("-------------创辉获取审核列表：" + "queryParam:"+queryParam+",result:"+result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // getString throws JSONException when code is absent, which lands in the
                        // catch and the generic failure path.
                        String code = object.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                DidanVerifyCustomerBean bean = new Gson().fromJson(result, DidanVerifyCustomerBean.class);
                                if (bean != null && bean.getResult() != null && bean.getResult().getList() != null) {
                                    LogUtil.e("-------------创辉获取审核---数量：" + bean.getResult().getList().size());
                                    LogUtil.e("-------------------当前页数：" + pageNum+",总页数："+bean.getResult().getTotalPage());

                                    // Worked case with totalPage 3: pages 1 to 3 land here. A
                                    // load-more that moves pageNum to 4 falls through to the
                                    // no-more-data toast and leaves the list unchanged.
                                    if (pageNum <= bean.getResult().getTotalPage()) {
                                        //加载更多数据
                                        if (initView) {
                                            reportCustomerList.clear();
                                        }
                                        reportCustomerList.addAll(bean.getResult().getList());
                                        adapterReport.setData(reportCustomerList);
                                        adapterReport.notifyDataSetChanged();
                                    } else if(bean.getResult().getTotalPage() == 0) {
                                        //清除上报列表
                                        reportCustomerList.clear();
                                        // Reached when the server reports zero pages, such as an
                                        // empty search result; the list is cleared regardless of
                                        // initView so old rows do not stay visible.
                                        reportCustomerList.addAll(bean.getResult().getList());
                                        adapterReport.setData(reportCustomerList);
                                        adapterReport.notifyDataSetChanged();
                                    } else {
                                        //无更多数据
                                        ToastUtlis.show(DidanMyVerifyActivity.this, "无更多数据");
                                    }
                                    // Both indicators stop for all three paging branches,
                                    // including the no-more-data case.
                                    swipeFlushView.setFlushing(false);
                                    swipeFlushView.setLoading(false);
                                } else {
                                    // A response with code "0" but no result or no list is treated
                                    // as a load failure.
                                    mHandlerCustomer.sendEmptyMessage(-1);
                                }
                            } else {
                                // Any other code shows the server's msg text; getString throws if
                                // msg is missing, which also ends in the catch.
                                ToastUtlis.show(DidanMyVerifyActivity.this, object.getString("msg"));
                                swipeFlushView.setFlushing(false);
                                swipeFlushView.setLoading(false);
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
                // Network errors reach the failure handler only for the latest request, so a
                // superseded request cannot stop the current indicator or show a toast.
                if (seq == requestSeq) {
                    mHandlerCustomer.sendEmptyMessage(-1);
                }

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }




    /**清除搜索内容*/
    private void clickClearContent() {
        // Clears only the current tab's stored search term; the other tabs keep theirs.
        tvContent.setText("");
        currentItem.setSearchContent("");
        //清楚后直接搜索报备列表
        imgClear.setVisibility(View.GONE);
        reLoadList(true);
    }


    /**重新加载上报客户列表list*/
    private void reLoadList(boolean refresh) {
        // Maps currentItem's id to the same status codes as the tab clicks. Only a refresh resets
        // pageNum, so a load-more relies on its caller having already advanced it.
        if (refresh){
            pageNum = 1;
        }
        switch (currentItem.getId()){
            case 1:
                //未审核
                getReportCustomerList(currentItem.getSearchContent(), "0", refresh);
                break;
            case 2:
                //通过
                getReportCustomerList(currentItem.getSearchContent(), "1", refresh);
                break;
            case 3:
                //驳回
                getReportCustomerList(currentItem.getSearchContent(), "2", refresh);
                break;
            case 4:
                getReportCustomerList(currentItem.getSearchContent(), "", refresh);
                break;
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; it does not place the call by
     * itself.
     */
    public void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
}
