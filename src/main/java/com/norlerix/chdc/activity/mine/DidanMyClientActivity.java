/*
 * Shows the user's own customers, or those of the member passed as the "Member" extra, in one
 * ListView under six tabs built at start-up. Each tab fetches its list over HTTP: the intention
 * tab uses its own endpoint and fills the intent adapter, while the other five tabs call a
 * customer endpoint with a type code and fill the report adapter. The report adapter's rows are
 * then split into four guestStatus buckets. Results reach the screen through mHandlerCustomer
 * messages or getDataAfter, which pick the adapter and bucket and stop the refresh spinner.
 * currentItem holds the selected tab with its own search text and bucket choice, so setTopItem
 * must run before anything reads it, and child screens' results trigger reloads or a switch of
 * tab.
 */
package com.norlerix.chdc.activity.mine;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norlerix.chdc.R;
import com.norlerix.chdc.SmurfsApplication;
import com.norlerix.chdc.adapter.DidanIntentCustomerFragmentAdapter;
import com.norlerix.chdc.adapter.DidanReportCustomerAdapter;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanCompanyMemberBean;
import com.norlerix.chdc.model.DidanIntentCustomerBean;
import com.norlerix.chdc.model.DidanReportCustomerBean;
import com.norlerix.chdc.model.DidanTopItemClientBean;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.StringUtils;
import com.norlerix.chdc.utils.ToastUtlis;
import com.norlerix.chdc.view.DidanSwipeFlushView;
import com.norlerix.chdc.view.dialog.DD_EditSubmitDialog;
import com.norlerix.chdc.view.dialog.DD_ListItemDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Both adapters are created once and swapped into the same ListView with setAdapter, so the
 * adapter set last decides how rows are drawn and how item positions are read; the header view
 * stays at position 0 above whichever adapter is attached.
 */
public class DidanMyClientActivity extends BaseActivity {

    private static final int REQUESTCODE = 8;
    /**
     * Result code a child screen returns after adding a customer; paired with
     * REQUEST_CODE_ADDCLIENT it makes onActivityResult reload the intention list.
     */
    public static int RESULT_CODE_ADDCLIENT = 2;
    public static int REQUEST_CODE_ADDCLIENT = 1;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.swipeFlushView)
    DidanSwipeFlushView swipeFlushView;
    @BindView(R.id.lay_top_item)
    LinearLayout layTopItem;
    /**
     * Clear button inside the list header; it is shown whenever the current tab has search text
     * and hidden when that text is empty.
     */
    private ImageView imgClear;

    private DidanIntentCustomerFragmentAdapter adapterIntent = new DidanIntentCustomerFragmentAdapter();
    /**
     * Backing list for the intention tab; it is cleared and refilled in place on each successful
     * fetch and also handed to the adapter as its data.
     */
    private List<DidanIntentCustomerBean.Result.IntentCustomer> intentCustomerList = new ArrayList<>();

    /**
     * Full result of the last customer fetch for the selected tab; for the abandoned tab the field
     * is replaced by the filtered copy from removeDuplicate rather than edited in place.
     */
    private List<DidanReportCustomerBean.Result.ReportCustomer> reportCustomerList = new ArrayList<>();
    /**
     * Buckets 1 to 4 hold the rows of reportCustomerList whose guestStatus is "1" to "4"; a tab's
     * whichType of 1 to 4 picks the matching bucket, while 0 picks the full list.
     */
    private List<DidanReportCustomerBean.Result.ReportCustomer> reportCustomerList1 = new ArrayList<>();
    private List<DidanReportCustomerBean.Result.ReportCustomer> reportCustomerList2 = new ArrayList<>();
    private List<DidanReportCustomerBean.Result.ReportCustomer> reportCustomerList3 = new ArrayList<>();
    private List<DidanReportCustomerBean.Result.ReportCustomer> reportCustomerList4 = new ArrayList<>();
    private DidanReportCustomerAdapter adapterReport = new DidanReportCustomerAdapter();

    /**
     * Header holding the search field and clear button; it is inflated once and added to the
     * ListView, so it occupies list position 0.
     */
    private View headerView;
    private TextView tvContent;//搜索框
    private List<DidanTopItemClientBean> itemList = null;//顶部item类型及名称
    private DidanTopItemClientBean currentItem = null;//当前item
    private List<TextView> itemListTv = new ArrayList<>();//将顶部添加item的textview添加到list中便于更新状态
    private LinearLayout layAddClient;//添加客户
    private TextView tvSelectType;//已报备界面选择类型textview
    private LinearLayout laySelectType;//已报备界面选择类型父控件

    /**
     * Null when viewing one's own customers; read from the "Member" extra in initData. When set,
     * requests send this member's id, both adapters get isMember(true), and the add-client button
     * stays hidden on the intention tab.
     */
    private DidanCompanyMemberBean.Result.Member member = null;

    /**
     * Built with the no-argument Handler constructor while the activity is constructed, so it is
     * bound to the main thread's looper and each message updates views there. Codes: -2 empty
     * customer list, -1 empty intention list, 1 show the intention list, 2 split and show the
     * customer list, 6 re-pick a bucket from lists already split.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandlerCustomer = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Clears all five customer lists, so a later bucket change through message 6 also
                // shows nothing until the next successful fetch.
                case -2:
                    LogUtil.e("---------------报备类客户为空：which:" + currentItem.getId());
                    reportCustomerList.clear();
                    reportCustomerList1.clear();
                    reportCustomerList2.clear();
                    reportCustomerList3.clear();
                    reportCustomerList4.clear();
                    adapterReport.setData(reportCustomerList);
                    lvView.setAdapter(adapterReport);
                    adapterReport.notifyDataSetChanged();
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                    break;
                case -1:
                    // intentCustomerList is the list handed to the adapter, so clearing it and
                    // setting it again empties the intention rows shown.
                    intentCustomerList.clear();
                    adapterIntent.setData(intentCustomerList);
                    if (member != null) {//查看的是成员的客户
                        adapterIntent.isMember(true);
                    }
                    lvView.setAdapter(adapterIntent);
                    adapterIntent.notifyDataSetChanged();
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                    break;
                // The list was already filled and given to the adapter in onSuccess; this branch
                // only attaches the adapter, applies the member flag and ends the refresh.
                case 1://显示意向客户
                    if (member != null) {//查看的是成员的客户
                        adapterIntent.isMember(true);
                    }
                    lvView.setAdapter(adapterIntent);
                    adapterIntent.notifyDataSetChanged();
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                    break;
                // Same steps as getDataAfter: filter the abandoned tab, rebuild the four buckets,
                // then show the one chosen by the tab's whichType.
                case 2://显示报备客户
                    LogUtil.e("-------------------------aaa:" + currentItem.getId());
                    // 已放弃客户中剔除type=4且guestStatus=3的数据
                    if (currentItem.getId() == 6) {
                        reportCustomerList = removeDuplicate(reportCustomerList);
                    }
                    reportCustomerList1.clear();
                    reportCustomerList2.clear();
                    reportCustomerList3.clear();
                    reportCustomerList4.clear();
                    // Each row must carry a non-null guestStatus because equals is called on it;
                    // rows with any other value land in no bucket and appear only when whichType
                    // is 0. For statuses 1, 3, 3, 2 the buckets get sizes 1, 1, 2 and 0.
                    for (int i = 0; i < reportCustomerList.size(); i++) {
                        String guestStatus = reportCustomerList.get(i).getGuestStatus();
                        if (guestStatus.equals("1")) {
                            reportCustomerList1.add(reportCustomerList.get(i));
                        } else if (guestStatus.equals("2")) {
                            reportCustomerList2.add(reportCustomerList.get(i));
                        } else if (guestStatus.equals("3")) {
                            reportCustomerList3.add(reportCustomerList.get(i));
                        } else if (guestStatus.equals("4")) {
                            reportCustomerList4.add(reportCustomerList.get(i));
                        }
                    }

                    switch (currentItem.getWhichType()) {//此值为0,1,2,3,4
                        case 0:
                            adapterReport.setData(reportCustomerList);
                            break;
                        case 1:
                            adapterReport.setData(reportCustomerList1);
                            break;
                        case 2:
                            adapterReport.setData(reportCustomerList2);
                            break;
                        case 3:
                            adapterReport.setData(reportCustomerList3);
                            break;
                        case 4:
                            adapterReport.setData(reportCustomerList4);
                            break;
                    }
                    if (member != null) {//查看的是成员的客户
                        adapterReport.isMember(true);
                    }
                    adapterReport.setWhichItem(currentItem.getId());
                    lvView.setAdapter(adapterReport);
                    adapterReport.notifyDataSetChanged();
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                    break;
                // No request is made: the buckets from the last fetch are reused, so changing the
                // bucket is immediate. Picking the fifth dialog entry sets whichType to 4 and this
                // shows reportCustomerList4.
                case 6://改变类型只显示报备列表,如:改为只显示待抢单
                    switch (currentItem.getWhichType()) {//此值为0,1,2,3,4
                        case 0:
                            adapterReport.setData(reportCustomerList);
                            break;
                        case 1:
                            adapterReport.setData(reportCustomerList1);
                            break;
                        case 2:
                            adapterReport.setData(reportCustomerList2);
                            break;
                        case 3:
                            adapterReport.setData(reportCustomerList3);
                            break;
                        case 4:
                            adapterReport.setData(reportCustomerList4);
                            break;
                    }
                    if (member != null) {//查看的是成员的客户
                        adapterReport.isMember(true);
                    }
                    // The tab id is passed on each time because one adapter serves tabs 1 to 4 and
                    // 6.
                    adapterReport.setWhichItem(currentItem.getId());
                    lvView.setAdapter(adapterReport);
                    adapterReport.notifyDataSetChanged();
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_myclient_didan;
    }

    /**
     * Order matters: setTopItem sets currentItem, which the search dialog, clear button and first
     * load below all read. member is only non-null here if initData has already run.
     */
    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("我的客户");
        //初始化顶部itemview
        setTopItem();

        // A member's real name, when present, replaces the default title.
        if (member != null && member.getRealName() != null) {//查看的是成员的客户
            tvTitle.setText(member.getRealName());
        }
        // Pull-to-refresh reloads the current tab with that tab's saved search text.
        swipeFlushView.setOnFlushListener(new DidanSwipeFlushView.OnFlushListener() {
            @Override
            public void onFlush() {
                LogUtil.e("-------------刷新数据：");
                reLoadList();
            }
        });

        // The header is added before any adapter is set, since on older Android versions calling
        // addHeaderView after setAdapter throws.
        if (headerView == null)
            headerView = View.inflate(this, R.layout.didan_item_header_client, null);
        lvView.addHeaderView(headerView);

        // Intention-row buttons: report and follow-up screens start for a result (codes 666 and
        // 111) so onActivityResult can reload after success, while the tips and follow-up history
        // screens are plain launches.
        adapterIntent.setIntentCustomerClickListener(new DidanIntentCustomerFragmentAdapter.IntentCustomerClickInterface() {
            @Override
            public void onClickReport(DidanIntentCustomerBean.Result.IntentCustomer intentCustomer) {
                Intent intent = new Intent(DidanMyClientActivity.this, DidanReportClientFromIntentActivity.class);
                intent.putExtra("IntentCustomer", intentCustomer);
                startActivityForResult(intent, 666);
            }

            @Override
            public void onClickFollowing(DidanIntentCustomerBean.Result.IntentCustomer intentCustomer) {
                Intent intent = new Intent(DidanMyClientActivity.this, DidanFollowActivity.class);
                intent.putExtra("IntentCustomer", intentCustomer);
                startActivityForResult(intent, 111);
            }

            @Override
            public void onClickTel(DidanIntentCustomerBean.Result.IntentCustomer intentCustomer) {
                call(intentCustomer.getPhone());
            }

            @Override
            public void onClickTip(DidanIntentCustomerBean.Result.IntentCustomer intentCustomer) {
                Intent intentTips = new Intent(DidanMyClientActivity.this, DidanTipsActivity.class);
                intentTips.putExtra("IntentCustomer", intentCustomer);
                startActivity(intentTips);
            }

            @Override
            public void onClickFollowingMore(DidanIntentCustomerBean.Result.IntentCustomer intentCustomer) {
                Intent intentFollowMore = new Intent(DidanMyClientActivity.this, DidanFollowMoreActivity.class);
                intentFollowMore.putExtra("IntentCustomer", intentCustomer);
                startActivity(intentFollowMore);
            }
        });

        // Customer-row buttons: the two phone buttons open the dialer, while report and evaluate
        // open their screens without waiting for a result.
        adapterReport.setReportCustomerClickListener(new DidanReportCustomerAdapter.ReportCustomerClickInterface() {
            @Override
            public void onClickPhone1(DidanReportCustomerBean.Result.ReportCustomer reportCustomer) {//客户电话
                call(reportCustomer.getPhone());
            }

            @Override
            public void onClickPhone2(DidanReportCustomerBean.Result.ReportCustomer reportCustomer) {//归属经纪人电话
                // For guestStatus "3" the second phone button dials the reporting agent's number;
                // for any other status it dials the member phone.
                call(reportCustomer.getGuestStatus().equals("3") ? reportCustomer.getReportManPhone() : reportCustomer.getMemberPhone());//我帮带时为报备经纪人
            }

            @Override
            public void onClickReport(DidanReportCustomerBean.Result.ReportCustomer reportCustomer) {//我要报备
                Intent intent = new Intent(DidanMyClientActivity.this, DidanReportClientActivity.class);
                intent.putExtra("ReportCustomer", reportCustomer);
                startActivity(intent);
            }

            @Override
            public void onClickEvaluate(DidanReportCustomerBean.Result.ReportCustomer reportCustomer) {//点击评价
                Intent intent = new Intent(DidanMyClientActivity.this, DidanDoEvaluateActivity.class);
                intent.putExtra("ReportCustomer", reportCustomer);
                startActivity(intent);
            }
        });

        // The intention adapter is attached first, but the load at the end of this method fetches
        // tab 1 and swaps in the report adapter once data or an empty result arrives.
        lvView.setAdapter(adapterIntent);
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header, so adapter row n sits at list position n + 1 and is
                // read with position - 1.
                if (position == 0) {
                    return;
                }
                // Tabs 1 to 4 read the row from the adapter's current data, which is the bucket
                // shown after filtering. The intention tab (id 5) has no branch here, so tapping
                // its rows opens nothing.
                if (currentItem.getId() == 1 || currentItem.getId() == 2 || currentItem.getId() == 3 || currentItem.getId() == 4) {//全部\报备\到访\成交
                    DidanReportCustomerBean.Result.ReportCustomer reportCustomer = adapterReport.getData().get(position - 1);//筛选后显示的列表
                    Intent intent = new Intent(DidanMyClientActivity.this, DidanMyClientDetailActivity.class);
                    intent.putExtra("ReportCustomer", reportCustomer);
                    if (member != null) {//查看的是成员的客户
                        intent.putExtra("member", "member");
                    }
                    startActivityForResult(intent, 7);
                } else if (currentItem.getId() == 6) {//已放弃客户
                    DidanReportCustomerBean.Result.ReportCustomer reportCustomer = reportCustomerList.get(position - 1);
                    Intent intent = new Intent(DidanMyClientActivity.this, DidanMyClientDetailFailActivity.class);
                    intent.putExtra("ReportCustomer", reportCustomer);
                    startActivityForResult(intent, 7);
                }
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

        //删除按钮
        imgClear = (ImageView) headerView.findViewById(R.id.img_clear);
        imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickClearContent();
            }
        });

        //内容编辑框
        tvContent = (TextView) headerView.findViewById(R.id.ed_content);
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search text is typed in a dialog, not in the header field; on submit it is
                // stored on currentItem, so it is kept per tab across tab switches, and the list
                // reloads with it.
                new DD_EditSubmitDialog(mContext, new DD_EditSubmitDialog.onEditSubmitDialogSubmit() {
                    @Override
                    public void onEditSubmitDialogSubmitClick(String content) {
                        tvContent.setText(content);
                        currentItem.setSearchContent(content);
                        imgClear.setVisibility(View.VISIBLE);
                        reLoadList();//刷新列表
                    }
                }).show();
            }
        });

        //添加客户
        layAddClient = (LinearLayout) findViewById(R.id.lay_add_client);
        // Started with REQUEST_CODE_ADDCLIENT so the intention list reloads when the child returns
        // RESULT_CODE_ADDCLIENT.
        layAddClient.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DidanMyClientActivity.this, DidanAddIntentClientActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ADDCLIENT);
            }
        });

        //报备选择类别
        tvSelectType = (TextView) findViewById(R.id.tv_select_type);
        laySelectType = (LinearLayout) findViewById(R.id.lay_select_type);
        laySelectType.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectTypeDialog();
            }
        });
        // Both controls start hidden because the first tab shows all customers; the tab handlers
        // show them for the tabs that use them.
        laySelectType.setVisibility(View.GONE);
        layAddClient.setVisibility(View.GONE);

        // First load for tab 1, which sends type "0" with the empty search text set in setTopItem.
        getReportCustomerList(currentItem.getSearchContent(), "0");

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A missing extra leaves member null, which selects the user's own customers everywhere
        // below.
        member = (DidanCompanyMemberBean.Result.Member) getIntent().getSerializableExtra("Member");
    }

    /**
     * Only the back layout is bound here; tapping it closes the screen.
     */
    @OnClick({R.id.lay_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
     * Request and result codes decide the action: add-client returns reload intentions with no
     * search text; 7/4, 666/666 and 111/111 reload the current tab; 7/666 and 7/999 select the
     * visit tab (id 3) or deal tab (id 4) and load it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ADDCLIENT && resultCode == RESULT_CODE_ADDCLIENT) {
            getIntentionCustomerList("");
        }else if (requestCode == 7 && resultCode == 4){//结束服务成功，刷新数据
            LogUtil.e("-------------结束服务成功，刷新数据：");
            reLoadList();
        }else if (requestCode == 666 && resultCode == 666) {
            LogUtil.e("-------------意向客户报备成功，刷新数据：");
            reLoadList();
        }else if (requestCode == 7 && resultCode == 666) {
            LogUtil.e("-------------到访成功，未成交：加载刷新到访列表");
            // autoLoadWhich selects the found tab, restores its search text and fetches it, just
            // as a tap on that tab would.
            for (DidanTopItemClientBean bean : itemList) {
                if (bean.getId() == 3) {//到访
                    autoLoadWhich(bean);break;
                }
            }
        }else if (requestCode == 7 && resultCode == 999) {
            LogUtil.e("-------------到访成功，加载刷新成交列表");
            for (DidanTopItemClientBean bean : itemList) {
                if (bean.getId() == 4) {//成交
                    autoLoadWhich(bean);break;
                }
            }
        }else if (requestCode == 111 && resultCode == 111) {
            LogUtil.e("-------------添加跟踪成功，刷新");
            reLoadList();
        }
    }

    /**
     * 设置顶部itemview
     */
    private void setTopItem() {
        // Builds six tab beans with ids 1 to 6 and empty search text; only item1 starts selected,
        // so the loop below makes it currentItem.
        itemList = new ArrayList<DidanTopItemClientBean>();
        /**
         默认全部
         全部客户
         报备客户
         到访客户
         成交客户
         意向客户
         已放弃客户
         */
        DidanTopItemClientBean item1 = new DidanTopItemClientBean();
        item1.setSelect(true);
        item1.setId(1);
        item1.setSearchContent("");
        item1.setName("全部客户");
        itemList.add(item1);

        DidanTopItemClientBean item2 = new DidanTopItemClientBean();
        item2.setId(2);
        item2.setSearchContent("");
        item2.setName("报备客户");
        item2.setSelect(false);
        itemList.add(item2);

        DidanTopItemClientBean item3 = new DidanTopItemClientBean();
        item3.setId(3);
        item3.setSearchContent("");
        item3.setName("到访客户");
        item3.setSelect(false);
        itemList.add(item3);

        DidanTopItemClientBean item4 = new DidanTopItemClientBean();
        item4.setId(4);
        item4.setSearchContent("");
        item4.setName("成交客户");
        item4.setSelect(false);
        itemList.add(item4);

        DidanTopItemClientBean item5 = new DidanTopItemClientBean();
        item5.setId(5);
        item5.setSearchContent("");
        item5.setName("意向客户");
        item5.setSelect(false);
        itemList.add(item5);

        DidanTopItemClientBean item6 = new DidanTopItemClientBean();
        item6.setId(6);
        item6.setSearchContent("");
        item6.setName("已放弃客户");
        item6.setSelect(false);
        itemList.add(item6);

        // One TextView per bean, in the same order, so itemListTv.get(i) matches itemList.get(i);
        // the click loops rely on this when they recolor tabs.
        for (int i = 0; i < itemList.size(); i++) {
            TextView tv = new TextView(this);
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            tv.setPadding(40, 0, 40, 0);
            tv.setText(itemList.get(i).getName());

            if (itemList.get(i).isSelect()) {
                currentItem = itemList.get(i);
                itemList.get(i).setSelect(true);
                tv.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                itemList.get(i).setSelect(false);
                tv.setTextColor(getResources().getColor(R.color.colorGrey));
            }
            tv.setTextSize(15);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            // The tag carries the bean, so the listener shared by all tabs can tell which one was
            // tapped.
            tv.setTag(itemList.get(i));
            tv.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    DidanTopItemClientBean item = (DidanTopItemClientBean) v.getTag();
                    LogUtil.e("-------------被点击:" + item.getId());
                    // The field is cleared, then set to the tapped tab's saved search text, so
                    // each tab shows its own query.
                    tvContent.setText("");
                    // Selects the tapped tab by id and deselects every other tab, recoloring each
                    // TextView to match.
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
                    tvContent.setText(currentItem.getSearchContent());//显示当前item的搜索内容
                    if (currentItem.getSearchContent().length() > 0) {
                        imgClear.setVisibility(View.VISIBLE);
                    } else {
                        imgClear.setVisibility(View.GONE);
                    }
                    // Tab id chooses the request: ids 1 to 4 send types "0" to "3", 6 sends "4",
                    // and 5 uses the intention endpoint. Tabs 2 to 4 show the bucket picker
                    // labelled for their saved whichType; tab 5 shows the add button unless a
                    // member is being viewed.
                    switch (item.getId()) {
                        case 1://全部客户
                            laySelectType.setVisibility(View.GONE);
                            layAddClient.setVisibility(View.GONE);
                            getReportCustomerList(currentItem.getSearchContent(), "0");
                            break;
                        case 2://报备客户
                            laySelectType.setVisibility(View.VISIBLE);
                            // Labels follow the dialog's item order, so each tab's picker shows
                            // the name of the bucket it last chose.
                            switch (currentItem.getWhichType()) {//此值为0,1,2,3,4
                                case 0:
                                    tvSelectType.setText("选择类别");
                                    break;
                                case 1:
                                    tvSelectType.setText("亲自带");
                                    break;
                                case 2:
                                    tvSelectType.setText("帮我带");
                                    break;
                                case 3:
                                    tvSelectType.setText("我帮带");
                                    break;
                                case 4:
                                    tvSelectType.setText("待抢单");
                                    break;
                            }
                            layAddClient.setVisibility(View.GONE);
                            getReportCustomerList(currentItem.getSearchContent(), "1");
                            break;
                        case 3://到访客户
                            laySelectType.setVisibility(View.VISIBLE);
                            switch (currentItem.getWhichType()) {//此值为0,1,2,3,4
                                case 0:
                                    tvSelectType.setText("选择类别");
                                    break;
                                case 1:
                                    tvSelectType.setText("亲自带");
                                    break;
                                case 2:
                                    tvSelectType.setText("帮我带");
                                    break;
                                case 3:
                                    tvSelectType.setText("我帮带");
                                    break;
                                case 4:
                                    tvSelectType.setText("待抢单");
                                    break;
                            }
                            layAddClient.setVisibility(View.GONE);
                            getReportCustomerList(currentItem.getSearchContent(), "2");
                            break;
                        case 4://成交客户
                            laySelectType.setVisibility(View.VISIBLE);
                            switch (currentItem.getWhichType()) {//此值为0,1,2,3,4
                                case 0:
                                    tvSelectType.setText("选择类别");
                                    break;
                                case 1:
                                    tvSelectType.setText("亲自带");
                                    break;
                                case 2:
                                    tvSelectType.setText("帮我带");
                                    break;
                                case 3:
                                    tvSelectType.setText("我帮带");
                                    break;
                                case 4:
                                    tvSelectType.setText("待抢单");
                                    break;
                            }
                            layAddClient.setVisibility(View.GONE);
                            getReportCustomerList(currentItem.getSearchContent(), "3");
                            break;
                        case 5://意向客户
                            laySelectType.setVisibility(View.GONE);
                            if (member != null) {//查看的是成员的客户
                                layAddClient.setVisibility(View.GONE);
                            } else {
                                layAddClient.setVisibility(View.VISIBLE);
                            }
                            getIntentionCustomerList(currentItem.getSearchContent());
                            break;
                        case 6://已放弃客户
                            laySelectType.setVisibility(View.GONE);
                            layAddClient.setVisibility(View.GONE);
                            getReportCustomerList(currentItem.getSearchContent(), "4");
                            break;
                    }
                }
            });

            // Added to the layout and to itemListTv in the same pass, keeping both lists aligned
            // by index.
            layTopItem.addView(tv);
            itemListTv.add(tv);
        }
    }

    /**
     * 剔除type为4且guestStatus为3的客户
     * @param reportCustomerList
     */
    public List<DidanReportCustomerBean.Result.ReportCustomer> removeDuplicate(List<DidanReportCustomerBean.Result.ReportCustomer> reportCustomerList){
        // Returns a new list with every row except those whose type is "4" and guestStatus is "3",
        // leaving the input unchanged. For rows (4,3), (4,1) and (2,3) the result keeps the last
        // two. Both fields must be non-null because equals is called on them.
        List<DidanReportCustomerBean.Result.ReportCustomer> customers = new ArrayList<>();
        for (int i = 0; i < reportCustomerList.size(); i++) {
            String type = reportCustomerList.get(i).getType();
            String guestStatus = reportCustomerList.get(i).getGuestStatus();
            LogUtil.e("----------------type:" + type+",guestate:"+guestStatus);
            if (type.equals("4") && guestStatus.equals("3")){//不添加

            }else {
                customers.add(reportCustomerList.get(i));
            }
      }
        return customers;
    }

    /**
     * 重新请求对应列表的数据
     * @param currentItem
     */
    private void autoLoadWhich(DidanTopItemClientBean currentItem) {
        // Same selection steps as a tab tap, driven from onActivityResult with a bean taken from
        // itemList. The parameter shadows the field, so the field is set through this.currentItem.
        tvContent.setText("");
        for (int i = 0; i < itemList.size(); i++) {
            if (currentItem.getId() == itemList.get(i).getId()) {
                LogUtil.e("-------------是被点击的:"+itemList.get(i).getId());
                this.currentItem = currentItem;
                itemList.get(i).setSelect(true);
                itemListTv.get(i).setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                LogUtil.e("-------------不是被点击的:"+itemList.get(i).getId());
                itemList.get(i).setSelect(false);
                itemListTv.get(i).setTextColor(getResources().getColor(R.color.colorGrey));
            }
        }
        tvContent.setText(this.currentItem.getSearchContent());//显示当前item的搜索内容
        if (this.currentItem.getSearchContent().length() > 0) {
            imgClear.setVisibility(View.VISIBLE);
        } else {
            imgClear.setVisibility(View.GONE);
        }
        // Switches on the parameter's id; after the loop above it is the same object as
        // this.currentItem.
        switch (currentItem.getId()) {
            case 1://全部客户
                laySelectType.setVisibility(View.GONE);
                layAddClient.setVisibility(View.GONE);
                getReportCustomerList(this.currentItem.getSearchContent(), "0");
                break;
            case 2://报备客户
                laySelectType.setVisibility(View.VISIBLE);
                switch (this.currentItem.getWhichType()) {//此值为0,1,2,3,4
                    case 0:
                        tvSelectType.setText("选择类别");
                        break;
                    case 1:
                        tvSelectType.setText("亲自带");
                        break;
                    case 2:
                        tvSelectType.setText("帮我带");
                        break;
                    case 3:
                        tvSelectType.setText("我帮带");
                        break;
                    case 4:
                        tvSelectType.setText("待抢单");
                        break;
                }
                layAddClient.setVisibility(View.GONE);
                getReportCustomerList(this.currentItem.getSearchContent(), "1");
                break;
            case 3://到访客户
                laySelectType.setVisibility(View.VISIBLE);
                switch (this.currentItem.getWhichType()) {//此值为0,1,2,3,4
                    case 0:
                        tvSelectType.setText("选择类别");
                        break;
                    case 1:
                        tvSelectType.setText("亲自带");
                        break;
                    case 2:
                        tvSelectType.setText("帮我带");
                        break;
                    case 3:
                        tvSelectType.setText("我帮带");
                        break;
                    case 4:
                        tvSelectType.setText("待抢单");
                        break;
                }
                layAddClient.setVisibility(View.GONE);
                getReportCustomerList(this.currentItem.getSearchContent(), "2");
                break;
            case 4://成交客户
                laySelectType.setVisibility(View.VISIBLE);
                switch (this.currentItem.getWhichType()) {//此值为0,1,2,3,4
                    case 0:
                        tvSelectType.setText("选择类别");
                        break;
                    case 1:
                        tvSelectType.setText("亲自带");
                        break;
                    case 2:
                        tvSelectType.setText("帮我带");
                        break;
                    case 3:
                        tvSelectType.setText("我帮带");
                        break;
                    case 4:
                        tvSelectType.setText("待抢单");
                        break;
                }
                layAddClient.setVisibility(View.GONE);
                getReportCustomerList(this.currentItem.getSearchContent(), "3");
                break;
            case 5://意向客户
                laySelectType.setVisibility(View.GONE);
                if (member != null) {//查看的是成员的客户
                    layAddClient.setVisibility(View.GONE);
                } else {
                    layAddClient.setVisibility(View.VISIBLE);
                }
                getIntentionCustomerList(this.currentItem.getSearchContent());
                break;
            case 6://已放弃客户
                laySelectType.setVisibility(View.GONE);
                layAddClient.setVisibility(View.GONE);
                getReportCustomerList(this.currentItem.getSearchContent(), "4");
                break;
        }

    }

    /**
     * 显示选择报备类型对话框
     */
    private void showSelectTypeDialog() {
        // Item order defines whichType: the tapped position, 0 to 4, is stored on the current tab
        // unchanged.
        final List<String> items = new ArrayList<>();
        items.add("选择类别");
        items.add("亲自带");
        items.add("帮我带");
        items.add("我帮带");
        items.add("待抢单");
        Dialog dialog = new DD_ListItemDialog(this).setData(items).setOnItemClickListener(new DD_ListItemDialog.OnItemClickListener() {
            @Override
            public void onOkClick(int position) {
                tvSelectType.setText(items.get(position));
                currentItem.setWhichType(position);//此值为0,1,2,3,4
                // Message 6 re-picks the bucket from the last fetch without sending a new request.
                mHandlerCustomer.sendEmptyMessage(6);
            }
        });
        // The offsets set here, 1 and 420 pixels, are measured from the top-right corner because
        // of the gravity set after show.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 1;//对话框位置
        lp.y = 420;//对话框位置
        window.setAttributes(lp);

        dialog.show();
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
    }

    /**
     * 获取意向客户
     */
    private void getIntentionCustomerList(final String queryParam) {
        // Starts the refresh spinner; the error callback and the handler messages stop it.
        swipeFlushView.setFlushing(true);
        RequestParams params = new RequestParams("http://www.customer-api.example:20001/api/intention/selectIntentionCustomerList");
        // memberId is the viewed member's id, or the logged-in account's id when member is null.
        params.addBodyParameter("memberId", (member != null ? member.getId() : SmurfsApplication.loginBean.getResult().getAccount().getId()) + "");//查看成员的客户时传成员id
        params.addBodyParameter("queryParam", queryParam);//模糊搜索的条件
        // One page of up to 999 rows, so the whole list comes back in a single request and nothing
        // pages further.
        params.addBodyParameter("pageNumber", "1");
        params.addBodyParameter("pageSize", "999");
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException arg0) {
            }

            @Override
            public void onError(Throwable ex, boolean flag) {
                ToastUtlis.show(DidanMyClientActivity.this, "加载失败");
                swipeFlushView.setFlushing(false);
                swipeFlushView.setLoading(false);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例获取意向客户：queryParam:" + queryParam + ",result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject;
                        jsonObject = new JSONObject(result);
                        // getString throws JSONException when "code" is missing, which the catch
                        // below handles by only printing the stack trace.
                        String code = jsonObject.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                DidanIntentCustomerBean intentCustomerBean = new Gson().fromJson(result, DidanIntentCustomerBean.class);
                                // A null bean, result or list, or an empty list, is shown as an
                                // empty intention list through message -1.
                                if (intentCustomerBean == null || intentCustomerBean.getResult() == null ||
                                        intentCustomerBean.getResult().getList() == null || intentCustomerBean.getResult().getList().size() <= 0) {
                                    //没有数据
                                    mHandlerCustomer.sendEmptyMessage(-1);
                                } else {//有数据
                                    // The list is refilled and given to the adapter here, before
                                    // message 1 attaches that adapter to the ListView.
                                    intentCustomerList.clear();
                                    intentCustomerList.addAll(intentCustomerBean.getResult().getList());
                                    adapterIntent.setData(intentCustomerList);
                                    mHandlerCustomer.sendEmptyMessage(1);
                                }
                            } else {
                                // A code other than "0" shows the server's "msg" text as a toast.
                                ToastUtlis.show(DidanMyClientActivity.this, jsonObject.getString("msg"));
                            }
                        } else {
                            mHandlerCustomer.sendEmptyMessage(-1);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {//没有数据
                    mHandlerCustomer.sendEmptyMessage(-1);
                }
            }
        });
    }

    /**
     * 获取报备客户
     */
    private void getReportCustomerList(final String queryParam, String type) {
        // requestItem records the tab that asked for this fetch; both callbacks compare it with
        // currentItem and drop the reply if another tab has been selected since, so a late reply
        // cannot overwrite that tab's list.
        swipeFlushView.setFlushing(true);
        final DidanTopItemClientBean requestItem = currentItem;
        /**
         *  type
         0全部 1报备 2到访 3成交 4放弃*/
        RequestParams params = new RequestParams("http://www.customer-api.example:20001/api/customer/selectCustomerList");
        // Same id choice as the intention request: the member's id when viewing a member, else the
        // logged-in account id.
        if (member != null) {//查看的是成员的客户
            params.addBodyParameter("memberId", member.getId() + "");
        } else {
            params.addBodyParameter("memberId", SmurfsApplication.loginBean.getResult().getAccount().getId() + "");
        }
        // Type "0" to "4" comes from the tab id as mapped in the tab handlers and reLoadList.
        params.addBodyParameter("type", type);
        params.addBodyParameter("queryParam", queryParam);//模糊搜索的条件
        params.addBodyParameter("pageNumber", "1");
        params.addBodyParameter("pageSize", "999");
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException arg0) {
            }

            @Override
            public void onError(Throwable ex, boolean flag) {
                // A failure for a tab no longer selected is ignored; otherwise a toast appears and
                // message -2 empties the customer lists.
                if (requestItem != currentItem) {
                    return;
                }
                ToastUtlis.show(DidanMyClientActivity.this, "加载失败");
                mHandlerCustomer.sendEmptyMessage(-2);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例获取报备客户：queryParam:" + queryParam + ",result:" + result);
                if (requestItem != currentItem) {
                    return;
                }
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject;
                        jsonObject = new JSONObject(result);
                        // "0" means success; a missing code throws and an empty one counts as no
                        // data, while any other value shows "msg". Each path that is not a success
                        // sends -2.
                        String code = jsonObject.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                DidanReportCustomerBean reportCustomerBean = new Gson().fromJson(result, DidanReportCustomerBean.class);
                                if (reportCustomerBean == null || reportCustomerBean.getResult() == null ||
                                        reportCustomerBean.getResult().getList() == null || reportCustomerBean.getResult().getList().size() <= 0) {
                                    //没有数据
                                    mHandlerCustomer.sendEmptyMessage(-2);
                                } else {//有数据
                                    // Filled in place; for the abandoned tab getDataAfter then
                                    // replaces this reference with the filtered copy.
                                    reportCustomerList.clear();
                                    reportCustomerList.addAll(reportCustomerBean.getResult().getList());

                                    // The rows are split and shown directly here instead of
                                    // through message 2.
                                    getDataAfter();
                                }
                            } else {
                                ToastUtlis.show(DidanMyClientActivity.this, jsonObject.getString("msg"));
                                mHandlerCustomer.sendEmptyMessage(-2);
                            }
                        } else {
                            mHandlerCustomer.sendEmptyMessage(-2);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        mHandlerCustomer.sendEmptyMessage(-2);
                    }
                } else {//没有数据
                    mHandlerCustomer.sendEmptyMessage(-2);
                }
            }
        });
    }

    /**
     * 清空搜索输入框
     */
    private void clickClearContent() {
        // Clears the search of the current tab only; other tabs keep their saved text.
        tvContent.setText("");
        currentItem.setSearchContent("");
        imgClear.setVisibility(View.GONE);
        reLoadList();
    }

    /**
     * 重新加载列表
     */
    private void reLoadList() {
        // Same tab-to-request mapping as a tab tap, but the title, picker and add button stay as
        // they are.
        switch (currentItem.getId()) {
            case 1://全部客户
                getReportCustomerList(currentItem.getSearchContent(), "0");
                break;
            case 2://报备客户
                getReportCustomerList(currentItem.getSearchContent(), "1");
                break;
            case 3://到访客户
                getReportCustomerList(currentItem.getSearchContent(), "2");
                break;
            case 4://成交客户
                getReportCustomerList(currentItem.getSearchContent(), "3");
                break;
            case 5://意向客户
                getIntentionCustomerList(currentItem.getSearchContent());
                break;
            case 6://已放弃客户
                getReportCustomerList(currentItem.getSearchContent(), "4");
                break;
        }
    }

    /**
     * 拨打电话
     *
     * @param num -- 传递要拨打的电话号码
     */
    public void call(String num) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + num));
        startActivity(intent);
    }

    /**
     * 请求数据后将客户分为类别
     */
    private void getDataAfter() {
        // Called from onSuccess after reportCustomerList has been refilled for the tab that is
        // still selected.
        LogUtil.e("-------------------------aaa:" + currentItem.getId());
        // 已放弃客户中剔除type=4且guestStatus=3的数据
        if (currentItem.getId() == 6) {
            // Tab 6 drops rows with type "4" and guestStatus "3" before bucketing, so those rows
            // appear in neither the full list nor a bucket.
            reportCustomerList = removeDuplicate(reportCustomerList);
        }
        // Buckets are cleared first so rows from an earlier fetch or tab are not kept.
        reportCustomerList1.clear();
        reportCustomerList2.clear();
        reportCustomerList3.clear();
        reportCustomerList4.clear();
        for (int i = 0; i < reportCustomerList.size(); i++) {
            String guestStatus = reportCustomerList.get(i).getGuestStatus();
            if (guestStatus.equals("1")) {
                reportCustomerList1.add(reportCustomerList.get(i));
            } else if (guestStatus.equals("2")) {
                reportCustomerList2.add(reportCustomerList.get(i));
            } else if (guestStatus.equals("3")) {
                reportCustomerList3.add(reportCustomerList.get(i));
            } else if (guestStatus.equals("4")) {
                reportCustomerList4.add(reportCustomerList.get(i));
            }
        }

        // whichType 0 shows all rows, 1 to 4 the matching bucket; any other value leaves the
        // adapter's previous data in place.
        switch (currentItem.getWhichType()) {//此值为0,1,2,3,4
            case 0:
                adapterReport.setData(reportCustomerList);
                break;
            case 1:
                adapterReport.setData(reportCustomerList1);
                break;
            case 2:
                adapterReport.setData(reportCustomerList2);
                break;
            case 3:
                adapterReport.setData(reportCustomerList3);
                break;
            case 4:
                adapterReport.setData(reportCustomerList4);
                break;
        }
        // isMember is only ever set to true here; member does not change after initData.
        if (member != null) {//查看的是成员的客户
            adapterReport.isMember(true);
        }
        adapterReport.setWhichItem(currentItem.getId());
        // Attaching the adapter again replaces the intent adapter if it was showing and makes the
        // ListView rebuild from the chosen data.
        lvView.setAdapter(adapterReport);
        adapterReport.notifyDataSetChanged();
        swipeFlushView.setFlushing(false);
        swipeFlushView.setLoading(false);
    }
}
