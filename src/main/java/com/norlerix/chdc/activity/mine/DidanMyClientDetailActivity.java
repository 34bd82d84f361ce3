/*
 * Shows one customer's detail screen: basic contact fields, a row of tabs chosen from the
 * customer's type and guest status, and a single ListView that shows whichever tab's records were
 * last fetched. The customer object and the "member" flag come from Intent extras in initData.
 * initView then builds the tabs with setTopItem, which sets currentItem, before the first
 * getReportList call reads it. getReportList posts the tab id as secondType, fills that tab's list
 * and adapter, and sends a Handler message that installs the adapter and stops the refresh
 * spinner. Row and button clicks open other screens, and some of their results close this screen
 * or reload the current tab.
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
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norlerix.chdc.R;
import com.norlerix.chdc.adapter.DidanReportListAdapter;
import com.norlerix.chdc.adapter.DidanReportListAdapter2;
import com.norlerix.chdc.adapter.DidanReportListAdapter3;
import com.norlerix.chdc.adapter.DidanReportListAdapter4;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanReportBean;
import com.norlerix.chdc.model.DidanReportCustomerBean;
import com.norlerix.chdc.model.DidanTopItemClientBean;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.StringUtils;
import com.norlerix.chdc.utils.ToastUtlis;
import com.norlerix.chdc.view.DidanSwipeFlushView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 描述： 我的客户详情页面
 */
public class DidanMyClientDetailActivity extends BaseActivity {
    /**
     * ButterKnife fills these view fields from the layout's view ids once binding runs; the click
     * method below is wired to the same ids.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_tel)
    ImageView imgPhone;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.tv_member_evaluate)
    TextView tv_member_evaluate;
    @BindView(R.id.tv_member_phone)
    TextView tvMemberPhone;
    @BindView(R.id.img_tel_member)
    ImageView imgPhoneMember;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tv_oldnew)
    TextView tvOldNew;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.lay_nz)
    LinearLayout layNZ;
    @BindView(R.id.swipeFlushView)
    DidanSwipeFlushView swipeFlushView;
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.lay_top_item)
    LinearLayout layTopItem;
    @BindView(R.id.lay_member_phone)
    LinearLayout layMemberPhone;
    @BindView(R.id.lay_member_name)
    LinearLayout layMemberName;
    @BindView(R.id.view2)
    View line;
    @BindView(R.id.lay_btn)
    LinearLayout layBtn;

    private static final int REQUESTCODE = 8;
    /**
     * Tabs built by setTopItem; the index of each bean matches the index of its TextView in
     * itemListTv, and the tab click handler relies on that pairing.
     */
    private List<DidanTopItemClientBean> itemList = null;
    /**
     * The selected tab; its id, turned into a string, is the secondType sent by every
     * getReportList call, including pull-to-refresh and reloads after a result.
     */
    private DidanTopItemClientBean currentItem = null;
    /**
     * Tab TextViews in the same order as itemList, so a tab's index can be used to recolor its
     * label.
     */
    private List<TextView> itemListTv = new ArrayList<>();

    /**
     * Rows for the report tab (secondType "1"): the customer rows first, then the flow rows
     * appended after them.
     */
    private List<DidanReportBean.Result.CustomerVO> reportList = new ArrayList<>();
    private DidanReportListAdapter adapterReport = new DidanReportListAdapter();
    /**
     * The customer passed in as the "ReportCustomer" extra; it stays null if the extra is absent.
     */
    private DidanReportCustomerBean.Result.ReportCustomer reportCustomer = null;

    /**
     * Rows for the visit tab (secondType "2"), built the same way as reportList.
     */
    private List<DidanReportBean.Result.CustomerVO> reportList2 = new ArrayList<>();
    private DidanReportListAdapter2 adapterReport2 = new DidanReportListAdapter2();

    /**
     * Rows for the deal tab (secondType "3"), with entries that share a buildingId collapsed by
     * removeDuplicate.
     */
    private List<DidanReportBean.Result.CustomerVO> reportList3 = new ArrayList<>();
    private DidanReportListAdapter3 adapterReport3 = new DidanReportListAdapter3();

    /**
     * Rows for the old-with-new tab (secondType "4"), taken from the intention list of the
     * response rather than the customer list.
     */
    private List<DidanReportBean.Result.CustomerVOIntent> reportList4 = new ArrayList<>();
    private DidanReportListAdapter4 adapterReport4 = new DidanReportListAdapter4();

    private boolean isMember = false;//判断是否是经纪人

    /**
     * Runs before initView, so both reportCustomer and isMember are already set when the views are
     * filled in.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        reportCustomer = (DidanReportCustomerBean.Result.ReportCustomer) getIntent()
                .getSerializableExtra("ReportCustomer");

        String member = getIntent().getStringExtra("member");
        // isMember becomes true only when the extra is exactly the string "member"; a missing
        // extra or any other value leaves it false.
        if (member != null && member.equals("member")){
            isMember = true;
        }
    }

    @Override
    protected void initView() {
        super.initView();

        tvTitle.setText("客户详情");

        //=======添加顶部条目======
        setTopItem();

        // In member mode the action bar, the divider and both call icons are hidden first; the
        // type and status checks below run later and can make the divider visible again.
        if (isMember){//如果是经纪人
            layBtn.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            imgPhone.setVisibility(View.GONE);
            imgPhoneMember.setVisibility(View.GONE);
        }

        if (reportCustomer != null){

            tvName.setText("客户姓名："+reportCustomer.getName());

            if (isMember){
                // Masks the middle four digits of any run of 3+4+4 digits, e.g. "12345678901"
                // becomes "123****8901"; a number without such a run is shown unchanged.
                String phoneStr = reportCustomer.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                tvPhone.setText("客户电话："+phoneStr);
            }else {
                tvPhone.setText("客户电话："+reportCustomer.getPhone());
            }

            // Status "2" shows the showing agent's name and phone. A missing name blanks the text
            // and hides the evaluate button, and a missing phone hides the agent call icon so
            // there is nothing empty to dial.
            if (reportCustomer.getGuestStatus().equals("2")){//报备
                layMemberName.setVisibility(View.VISIBLE);
                layMemberPhone.setVisibility(View.VISIBLE);
                if (reportCustomer.getMemberName() != null){
                    tvMember.setText("带看经纪人姓名："+reportCustomer.getMemberName());
                }else {
                    tvMember.setText("");
                    tv_member_evaluate.setVisibility(View.GONE);
                }
                if (reportCustomer.getMemberPhone() != null){
                    tvMemberPhone.setText("带看经纪人电话："+reportCustomer.getMemberPhone());
                }else {
                    tvMemberPhone.setText("");
                    imgPhoneMember.setVisibility(View.GONE);
                }
            }else if (reportCustomer.getGuestStatus().equals("3")){//带看
                tv_member_evaluate.setVisibility(View.GONE);
                layMemberName.setVisibility(View.VISIBLE);
                layMemberPhone.setVisibility(View.VISIBLE);
                if (reportCustomer.getReportManName() != null){
                    tvMember.setText("报备经纪人姓名："+reportCustomer.getReportManName());
                }else {
                    tvMember.setText("");
                }
                if (reportCustomer.getReportManPhone() != null){
                    tvMemberPhone.setText("报备经纪人电话："+reportCustomer.getReportManPhone());
                }else {
                    tvMemberPhone.setText("");
                    imgPhoneMember.setVisibility(View.GONE);
                }
            }

            // These branches only ever make action views visible and never hide them. Types "1"
            // and "2" with status "1" or "3" get report, give-up, tips and the divider. Type "3"
            // gets the same set without give-up, plus the old-with-new button when the status is
            // "3".
            if ( reportCustomer.getType().equals("1")){//新客户
                if ( reportCustomer.getGuestStatus().equals("1") || reportCustomer.getGuestStatus().equals("3") ){//新客户
                    tvReport.setVisibility(View.VISIBLE);
                    tvFinish.setVisibility(View.VISIBLE);
                    layNZ.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                }
            }else if (reportCustomer.getType().equals("2")){//报备
                if ( reportCustomer.getGuestStatus().equals("1") || reportCustomer.getGuestStatus().equals("3")
                        ){//新客户
                    tvReport.setVisibility(View.VISIBLE);
                    tvFinish.setVisibility(View.VISIBLE);
                    layNZ.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                }
            }else if (reportCustomer.getType().equals("3")){//有效
                if ( reportCustomer.getGuestStatus().equals("1") || reportCustomer.getGuestStatus().equals("3") ){//新客户
                    tvReport.setVisibility(View.VISIBLE);
                    layNZ.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                }

                if (reportCustomer.getGuestStatus().equals("3")){//带看
                    tvOldNew.setVisibility(View.VISIBLE);//显示老带新按钮
                }
            }

            // Pull-to-refresh reloads whichever tab is selected at that moment, because
            // currentItem is read when the refresh fires, not when the listener is set.
            swipeFlushView.setOnFlushListener(new DidanSwipeFlushView.OnFlushListener() {
                @Override
                public void onFlush() {
                    LogUtil.e("-------------刷新数据：");
                    getReportList(currentItem.getId() +"");
                }
            });

           // setTopItem has already selected the tab with id 1, so the first load always asks for
           // secondType "1".
           getReportList(currentItem.getId() +"");//获取客户详情列表信息

        }

        // Opening a visit from a report row uses request code 111; onActivityResult forwards
        // results 666 and 999 for that code to this screen's caller.
        adapterReport.setReportListClickListener(new DidanReportListAdapter.ReportListClickInterface() {
            @Override
            public void onClickVisit(DidanReportBean.Result.CustomerVO visitItem) {
                if (DidanMyClientDetailActivity.this.reportCustomer != null){
                    Intent intent = new Intent(DidanMyClientDetailActivity.this, DidanVisitActivity.class);
                    intent.putExtra("ReportCustomer", DidanMyClientDetailActivity.this.reportCustomer);
                    intent.putExtra("CustomerVO",visitItem);
                    startActivityForResult(intent,111);
                }else {
                    ToastUtlis.show(DidanMyClientDetailActivity.this,"数据异常");
                }
            }
        });

        // The visit tab adapter can start a visit (request 111, same as above) or open the visit
        // detail screen. The detail screen is also given the "member" extra when this screen is in
        // member mode.
        adapterReport2.setReportListClickListener(new DidanReportListAdapter2.ReportListClickInterface() {
            @Override
            public void onClickVisit(DidanReportBean.Result.CustomerVO visitItem) {
                if (DidanMyClientDetailActivity.this.reportCustomer != null){
                    Intent intent = new Intent(DidanMyClientDetailActivity.this, DidanVisitActivity.class);
                    intent.putExtra("ReportCustomer", DidanMyClientDetailActivity.this.reportCustomer);
                    intent.putExtra("CustomerVO",visitItem);
                    startActivityForResult(intent,111);
                }else {
                    ToastUtlis.show(DidanMyClientDetailActivity.this,"数据异常");
                }
            }

            @Override
            public void onClickItem(DidanReportBean.Result.CustomerVO visitItem) {
                if (DidanMyClientDetailActivity.this.reportCustomer != null){
                    Intent intent = new Intent(DidanMyClientDetailActivity.this, DidanVisitDetailActivity.class);
                    intent.putExtra("ReportCustomer", DidanMyClientDetailActivity.this.reportCustomer);
                    intent.putExtra("CustomerVO",visitItem);
                    if (isMember){
                        intent.putExtra("member","member");
                    }
                    startActivity(intent);
                }else {
                    ToastUtlis.show(DidanMyClientDetailActivity.this,"数据异常");
                }
            }
        });

        // The evaluate action opens the evaluation screen with only the customer extra; opening a
        // row starts the deal detail screen, carrying the member flag on as in the visit tab.
        adapterReport3.setReportListClickListener(new DidanReportListAdapter3.ReportListClickInterface() {
            @Override
            public void onClickEvaluate(DidanReportBean.Result.CustomerVO evaluateItem) {
                //跳转到经纪人评价页面
                Intent intent = new Intent(DidanMyClientDetailActivity.this, DidanDoEvaluateActivity.class);
                intent.putExtra("ReportCustomer", DidanMyClientDetailActivity.this.reportCustomer);
                startActivity(intent);
            }

            @Override
            public void onClickItem(DidanReportBean.Result.CustomerVO evaluateItem) {
                if (DidanMyClientDetailActivity.this.reportCustomer != null){
                    Intent intent = new Intent(DidanMyClientDetailActivity.this, DidanDealDetailActivity.class);
                    intent.putExtra("ReportCustomer", DidanMyClientDetailActivity.this.reportCustomer);
                    intent.putExtra("CustomerVO",evaluateItem);
                    if (isMember){
                        intent.putExtra("member","member");
                    }
                    startActivity(intent);
                }else {
                    ToastUtlis.show(DidanMyClientDetailActivity.this,"数据异常");
                }
            }
        });

        // Request code 666 is shared with the old-with-new button, so a 666 result from either
        // screen reloads the selected tab in place.
        adapterReport4.setReportListClickListener(new DidanReportListAdapter4.ReportListClickInterface() {
            @Override
            public void onClickReport(DidanReportBean.Result.CustomerVOIntent reportItem) {
                if (DidanMyClientDetailActivity.this.reportCustomer != null){
                    Intent intent = new Intent(DidanMyClientDetailActivity.this, DidanReportClientFromOldNewActivity.class);
                    intent.putExtra("CustomerVOIntent", reportItem);
                    startActivityForResult(intent,666);
                }else {
                    ToastUtlis.show(DidanMyClientDetailActivity.this,"数据异常");
                }
            }
        });
    }

    /**
     * Clicks on these ids come from ButterKnife; the ids that only appear in some states are the
     * views made visible in initView.
     */
    @OnClick({R.id.lay_back, R.id.tv_report, R.id.img_tel,R.id.tv_member_evaluate, R.id.img_tel_member, R.id.tv_finish,R.id.lay_nz,R.id.tv_oldnew})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back://返回键
                finish();
                break;
            case R.id.tv_report://报备键
                Intent intent = new Intent(this, DidanReportClientActivity.class);
                intent.putExtra("ReportCustomer",reportCustomer);
                startActivity(intent);
                break;
            case R.id.img_tel://打电话键
                call(reportCustomer.getPhone());
                break;
            case R.id.tv_member_evaluate://点击评价经纪人键
                Intent intentEv = new Intent(this, DidanBrokerEvaluateActivity.class);
                intentEv.putExtra("ReportCustomer",reportCustomer);
                startActivity(intentEv);
                break;
            case R.id.img_tel_member://打电话给中介
                // Dials the agent whose phone is shown above: the reporting agent when the status
                // is "3", otherwise the showing agent.
                call(reportCustomer.getGuestStatus().equals("3") ? reportCustomer.getReportManPhone() : reportCustomer.getMemberPhone());//我帮带时为报备经纪人
                break;
            case R.id.tv_finish://放弃键
                Intent intentFinish = new Intent(this, DidanGiveUpClientActivity.class);
                intentFinish.putExtra("ReportCustomer",reportCustomer);
                // Give-up uses request code 4; when it returns result 1 this screen closes as well
                // and passes result 4 back to its own caller.
                startActivityForResult(intentFinish,4);
                break;
            case R.id.lay_nz://小贴士
                Intent intentTips = new Intent(this, DidanTipsActivity.class);
                intentTips.putExtra("ReportCustomer",reportCustomer);
                startActivity(intentTips);
                break;
            case R.id.tv_oldnew://老带新
                Intent intentOldNew = new Intent(this, DidanOldNewClientActivity.class);
                intentOldNew.putExtra("ReportCustomer",reportCustomer);
                // Request code 666 here as well; see onActivityResult for the reload.
                startActivityForResult(intentOldNew,666);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_myclientdetail_didan;
    }

    /**
     * Results of 4/1 and 111 with 666 or 999 are passed up with setResult and close this screen.
     * Result 666 on request 666 stays here and refetches the current tab. Any other pair is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == 1){
            setResult(4);
            finish();
        }else if (requestCode == 111 && resultCode == 666){
            setResult(666);
            finish();
        }else if (requestCode == 111 && resultCode == 999){
            setResult(999);
            finish();
        }else if (requestCode == 666 && resultCode == 666){
           getReportList(currentItem.getId() +"");
        }
    }

    /**
     * Created as a field, so it runs on the main thread that builds the activity; all list and
     * spinner updates after a fetch go through it. Negative codes only stop the refresh and
     * load-more indicators. The positive codes install one tab's adapter on the shared ListView.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandlerCustomer = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case -1://失败
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                    break;
                case -2:
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                    break;
                case 1://报备,获取数据成功
                    // The adapter gets the customer's guest status before it is attached, so its
                    // rows are drawn with the current status.
                    adapterReport.setGuestStatus(reportCustomer.getGuestStatus());
                    if (isMember) {//如果是经纪人
                        adapterReport.isMember(true);
                    }
                    // setAdapter is needed, not just notifyDataSetChanged, because one ListView is
                    // shared by all four tabs and the previous tab's adapter may still be
                    // attached.
                    lvView.setAdapter(adapterReport);
                    adapterReport.notifyDataSetChanged();
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                    break;
                case 2://报备列表刷新数据
                    if (isMember) {//如果是经纪人
                        adapterReport.isMember(true);
                    }
                    lvView.setAdapter(adapterReport);
                    adapterReport.notifyDataSetChanged();
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                    break;

                case -4:
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                    break;
                case 4://到访,获取数据成功
                    if (isMember) {//如果是经纪人
                        adapterReport2.isMember(true);
                    }
                    adapterReport2.setGuestStatus(reportCustomer.getGuestStatus());
                    lvView.setAdapter(adapterReport2);
                    adapterReport2.notifyDataSetChanged();
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                    break;
                case 5://成交,获取数据成功
                    if (isMember) {//如果是经纪人
                        adapterReport3.isMember(true);
                    }
                    adapterReport3.setGuestStatus(reportCustomer.getGuestStatus());
                    lvView.setAdapter(adapterReport3);
                    adapterReport3.notifyDataSetChanged();
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                    break;
                case 6://老带新,获取数据成功
                    if (isMember) {//如果是经纪人
                        adapterReport4.isMember(true);
                    }
                    adapterReport4.setGuestStatus(reportCustomer.getGuestStatus());
                    lvView.setAdapter(adapterReport4);
                    adapterReport4.notifyDataSetChanged();
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Builds the tab row from the customer's type. The report tab (id 1) always exists and starts
     * selected. Type "2" adds visit (id 2), and type "3" adds visit and deal (id 3), plus
     * old-with-new (id 4) when the status is "3". For example, type "3" with status "3" gives four
     * tabs with ids 1 to 4, and type "1" gives only the report tab.
     */
    private void setTopItem() {
        //=====添加报备id文本=====
        itemList = new ArrayList<>();

        DidanTopItemClientBean item = new DidanTopItemClientBean();
        item.setSelect(true);
        item.setId(1);
        item.setSearchContent("");
        item.setName("报备记录");
        itemList.add(item);
        currentItem = item;

        if (reportCustomer.getType().equals("1")){//新客户：只有报备记录
        }else if (reportCustomer.getType().equals("2")){//报备
            DidanTopItemClientBean item1 = new DidanTopItemClientBean();
            item1.setId(2);
            item1.setSearchContent("");
            item1.setName("到访记录");
            item1.setSelect(false);
            itemList.add(item1);
        }else if (reportCustomer.getType().equals("3")){//有效
            DidanTopItemClientBean item1 = new DidanTopItemClientBean();
            item1.setId(2);
            item1.setSearchContent("");
            item1.setName("到访记录");
            item1.setSelect(false);
            itemList.add(item1);

            DidanTopItemClientBean item2 = new DidanTopItemClientBean();
            item2.setId(3);
            item2.setSearchContent("");
            item2.setName("成交记录");
            item2.setSelect(false);
            itemList.add(item2);

            if (reportCustomer.getGuestStatus().equals("3")) {//带看
                DidanTopItemClientBean item3 = new DidanTopItemClientBean();
                item3.setId(4);
                item3.setSearchContent("");
                item3.setName("老带新");
                item3.setSelect(false);
                itemList.add(item3);
            }
        }

        // Creates one bold text label per tab, in list order, and adds it to both the layout and
        // itemListTv, keeping the two lists' indexes matched.
        for (int i = 0; i < itemList.size(); i ++){
            final TextView tv = new TextView(this);

            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
            tv.setLayoutParams(lp);
            // setPadding takes pixels, so the horizontal gap is 42 px on every screen density;
            // setTextSize(15) below is in sp.
            tv.setPadding(42,0,42,0);
            tv.setText(itemList.get(i).getName());
            // Only the first tab is built with its selection flag set, so currentItem stays the
            // report tab after the loop.
            if (itemList.get(i).isSelect()){
                currentItem = itemList.get(i);
                itemList.get(i).setSelect(true);
                tv.setTextColor(getResources().getColor(R.color.colorPrimary));
            }else {
                itemList.get(i).setSelect(false);
                tv.setTextColor(getResources().getColor(R.color.colorGrey));
            }
            tv.setTextSize(15);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTypeface(Typeface.DEFAULT_BOLD);//加粗字体
            // The bean is stored as the tag so that the one click handler can tell which tab was
            // tapped.
            tv.setTag(itemList.get(i));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DidanTopItemClientBean item = (DidanTopItemClientBean) v.getTag();
                    // Tabs are matched by id, not by reference. The tapped tab is colored primary
                    // and every other tab is colored grey, so exactly one tab looks selected after
                    // any click.
                    for (int j = 0; j < itemList.size(); j++){
                        if (item.getId() == itemList.get(j).getId()){
                            LogUtil.e("-------------是被点击的:"+itemList.get(j).getId());
                            currentItem = item;
                            itemList.get(j).setSelect(true);
                            itemListTv.get(j).setTextColor(getResources().getColor(R.color.colorPrimary));
                        }else {
                            LogUtil.e("-------------不是被点击的:"+itemList.get(j).getId());
                            itemList.get(j).setSelect(false);
                            itemListTv.get(j).setTextColor(getResources().getColor(R.color.colorGrey));
                        }
                    }

                    // Every known id makes the same call with the new currentItem's id; an id
                    // outside 1 to 4 selects the tab but fetches nothing.
                    switch (item.getId()){
                        case 1://报备记录
                             getReportList(currentItem.getId() + "");//获取客户详情列表信息
                            break;
                        case 2://到访记录
                             getReportList(currentItem.getId() + "");//获取客户详情列表信息
                            break;
                        case 3://成交记录
                             getReportList(currentItem.getId() + "");//获取客户详情列表信息
                            break;
                        case 4://老带新
                             getReportList(currentItem.getId() + "");//获取客户详情列表信息
                            break;
                        default:
                            break;
                    }

                }
            });
            layTopItem.addView(tv);
            itemListTv.add(tv);
        }

    }

    /**
     * Shows the refresh spinner first, then posts the customer's type, the tab's secondType and
     * sameNum, with token and cookie headers. The response is decoded twice: org.json reads
     * "code", then Gson maps the whole body into DidanReportBean. Every failure path sends -1 so
     * the spinner always stops.
     */
    private void getReportList(final String secondType) {
        swipeFlushView.setFlushing(true);
        RequestParams params = new RequestParams("http://server.example:20001/api/customer/selectCustomerDetailById");
        params.addBodyParameter("type",reportCustomer.getType());
        params.addBodyParameter("secondType",secondType);
        params.addBodyParameter("sameNum",reportCustomer.getSameNum());

        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例获取客户记录列表：secondType:" + secondType +",result:"+result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getString throws JSONException when "code" is missing, which lands in
                        // the catch below, stops the spinner and shows the parse error toast.
                        String code = jsonObject.getString("code");//获取errcode的值
                        if (!StringUtils.isEmpty(code)){
                            if (code.equals("0")){//请求成功

                                DidanReportBean reportBean = new Gson().fromJson(result, DidanReportBean.class);

                                // Logs only the row count, or the absence of the list; the real
                                // null check follows.
                                if (reportBean.getResult() == null || reportBean.getResult().getCustomerVOList() == null){
                                    LogUtil.e("-----------------null ==bean.getResult().getCustomerVOList()");
                                }else {
                                    LogUtil.e("-----------------getCustomerVOList().size:"+reportBean.getResult().getCustomerVOList().size());
                                }


                                if (reportBean != null && reportBean.getResult() != null && reportBean.getResult().getCustomerVOList() != null){

                                    if (secondType.equals("1")){//报备
                                        // Clearing before adding means each fetch replaces the
                                        // tab's rows instead of adding to them, so repeated
                                        // refreshes do not duplicate entries.
                                        reportList.clear();
                                        reportList.addAll(reportBean.getResult().getCustomerVOList());

                                        // Flow rows are marked with isFlow 2 before being appended
                                        // after the customer rows, so the adapter receives both
                                        // kinds of row in one list. For example, 3 customer rows
                                        // and 2 flow rows give 5 rows, and only the last 2 are
                                        // marked.
                                        if (reportBean.getResult().getCustomerFlowVOList() != null && reportBean.getResult().getCustomerFlowVOList().size() > 0){
                                            for (int i = 0;  i < reportBean.getResult().getCustomerFlowVOList().size(); i ++){
                                                reportBean.getResult().getCustomerFlowVOList().get(i).setIsFlow(2);
                                            }
                                            reportList.addAll(reportBean.getResult().getCustomerFlowVOList());
                                        }
                                        adapterReport.setData(reportList);
                                        mHandlerCustomer.sendEmptyMessage(1);
                                    }else if (secondType.equals("2")){//到访

                                        reportList2.clear();
                                        reportList2.addAll(reportBean.getResult().getCustomerVOList());

                                        if (reportBean.getResult().getCustomerFlowVOList() != null && reportBean.getResult().getCustomerFlowVOList().size() > 0){
                                            for (int i = 0;  i < reportBean.getResult().getCustomerFlowVOList().size(); i ++){
                                                reportBean.getResult().getCustomerFlowVOList().get(i).setIsFlow(2);
                                            }
                                            reportList2.addAll(reportBean.getResult().getCustomerFlowVOList());
                                        }
                                        adapterReport2.setData(reportList2);
                                        mHandlerCustomer.sendEmptyMessage(4);
                                    }else if (secondType.equals("3")){//成交

                                        reportList3.clear();
                                        // Keeps one row per buildingId; removeDuplicate works on
                                        // the response's own list and returns that same list.
                                        List<DidanReportBean.Result.CustomerVO> list = removeDuplicate(reportBean.getResult().getCustomerVOList());

                                        reportList3.addAll(list);
                                        adapterReport3.setData(reportList3);
                                        mHandlerCustomer.sendEmptyMessage(5);
                                    }else if (secondType.equals("4")){//老带新

                                        reportList4.clear();
                                        // The old-with-new tab reads the intention list instead of
                                        // the customer list; only the customer list was checked
                                        // for null above.
                                        reportList4.addAll(reportBean.getResult().getIntentionCustomerVOList());
                                        adapterReport4.setData(reportList4);
                                        mHandlerCustomer.sendEmptyMessage(6);
                                    }
                                }else {
                                    mHandlerCustomer.sendEmptyMessage(-1);
                                    ToastUtlis.show(DidanMyClientDetailActivity.this,"aaa");
                                }

                            }else {//codeError
                                // A non-"0" code shows the server's "msg" text as the toast.
                                mHandlerCustomer.sendEmptyMessage(-1);
                                ToastUtlis.show(DidanMyClientDetailActivity.this,jsonObject.getString("msg"));
                            }

                        }else {//返回无数据
                            mHandlerCustomer.sendEmptyMessage(-1);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        mHandlerCustomer.sendEmptyMessage(-1);
                        ToastUtlis.show(DidanMyClientDetailActivity.this, "数据解析异常");
                    }
                } else {
                    mHandlerCustomer.sendEmptyMessage(-1);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures (no connection, bad status and the like) stop the spinner and
                // show a generic network toast.
                mHandlerCustomer.sendEmptyMessage(-1);
                ToastUtlis.show(DidanMyClientDetailActivity.this, "网络异常");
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
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user, so no call permission is required. The number is appended as-is after "tel:".
     */
    public void call(String str) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + str);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Removes later entries whose buildingId matches an earlier one, comparing the values as
     * strings, so two null ids count as equal. The list is changed in place and returned. For
     * buildingIds [7, 8, 7, 9, 8], pass i=0 removes index 2 giving [7, 8, 9, 8], and pass i=1
     * removes index 3 giving [7, 8, 9].
     */
    public static List<DidanReportBean.Result.CustomerVO> removeDuplicate(List<DidanReportBean.Result.CustomerVO> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            // j runs from the end down toward i, so removing index j never shifts any index still
            // waiting to be checked in this pass.
            for (int j = list.size() - 1; j > i; j--) {
                if ((list.get(i).getBuildingId() +"").equals(list.get(j).getBuildingId() +"")){

                    list.remove(j);
                }
            }
        }

        return list;
    }

}
