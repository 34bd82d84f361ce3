/*
 * Shows one customer's deal details: a list header with the customer and agent contact data,
 * followed by a refreshable list of deal records. initData reads the ReportCustomer, CustomerVO
 * and member extras from the launch intent. initView fills the header from those values and sets
 * the adapter, then calls getList. getList posts the customer's num and sameNum to the server. Its
 * callback parses the JSON, fills the shared list and bean, and sends message 1 or -1 to
 * mHandlerCustomer. The handler resets the adapter and stops the pull-to-refresh indicators.
 */
package com.norlerix.chdc.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norlerix.chdc.R;
import com.norlerix.chdc.adapter.DidanDealListAdapter;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanReportBean;
import com.norlerix.chdc.model.DidanReportCustomerBean;
import com.norlerix.chdc.model.DidanVisitListBean;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.StringUtils;
import com.norlerix.chdc.utils.ToastUtlis;
import com.norlerix.chdc.view.DidanSwipeFlushView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 成交详情
 */
public class DidanDealDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipeFlushView)
    DidanSwipeFlushView swipeFlushView;
    @BindView(R.id.lv_view)
    ListView lvView;

    private View headerView;

    private TextView tvName;
    private TextView tvPhone;
    private TextView tvMember;
    private TextView tvMemberPhone;
    private ImageView imgPhone;
    private ImageView imgPhoneMember;
    private TextView tvBuild;
    private TextView tvTime;

    private LinearLayout layMemberName;
    private LinearLayout layMemberPhone;

    /**
     * Holds the last parsed server response; the handler's success branch passes it to the adapter
     * again.
     */
    private DidanVisitListBean bean = null;//成交列表bean
    private DidanReportCustomerBean.Result.ReportCustomer reportCustomer = null;
    private DidanReportBean.Result.CustomerVO customerVO = null;
    private DidanDealListAdapter adapter = new DidanDealListAdapter();
    private List<DidanVisitListBean.Result.CustomerDeal> list = new ArrayList<>();
    /**
     * True only when the "member" intent extra equals "member"; it hides the customer dial icon
     * and masks the customer phone.
     */
    private boolean isMember = false;

    //成交列表
    @SuppressLint("HandlerLeak")
    Handler mHandlerCustomer = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    adapter.setDidanVisitListBean(bean);
                    // Setting the adapter again makes the ListView rebuild its rows from the
                    // adapter's current data, header included.
                    lvView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                    break;
                case -1:
                    // Clears the shared list in place, so the adapter's data becomes empty and any
                    // earlier deals disappear.
                    list.clear();
                    adapter.setData(list);
                    lvView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                    break;
            }
            // Called for both message codes and for any other code.
            super.handleMessage(msg);
        }
    };

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_deal_detail_didan;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("成交详情");

        // The header is inflated only once per activity instance, so its child lookups below
        // always find the same views.
        if (headerView == null) {
            headerView = View.inflate(this, R.layout.didan_item_header_deal, null);
        }
        // The header is added before setAdapter is called below, because on older platform
        // versions a ListView rejects a header added after its adapter is set.
        lvView.addHeaderView(headerView);

        tvName = (TextView) headerView.findViewById(R.id.tv_name);
        tvPhone = (TextView) headerView.findViewById(R.id.tv_phone);
        tvMember = (TextView) headerView.findViewById(R.id.tv_member);
        tvMemberPhone = (TextView) headerView.findViewById(R.id.tv_member_phone);
        imgPhone = (ImageView) headerView.findViewById(R.id.img_tel);
        imgPhoneMember = (ImageView) headerView.findViewById(R.id.img_tel_member);
        tvBuild = (TextView) headerView.findViewById(R.id.tv_build);
        tvTime = (TextView) headerView.findViewById(R.id.tv_time);

        layMemberName = (LinearLayout) headerView.findViewById(R.id.lay_member_name);
        layMemberPhone = (LinearLayout) headerView.findViewById(R.id.lay_member_phone);

        imgPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打电话
                call(reportCustomer.getPhone());
            }
        });

        // Member viewers cannot dial the customer directly; only the agent dial icon can stay
        // visible.
        if (isMember) {
            imgPhone.setVisibility(View.GONE);
        }

        //设置信息
        if (reportCustomer != null) {
            if (isMember) {
                // Keeps the first three and last four digits of an 11-digit run. For example,
                // 13812345678 becomes 138****5678. A phone that has no such run is shown
                // unchanged.
                String phone = reportCustomer.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                tvPhone.setText("客户电话：" + phone);
            } else {
                tvPhone.setText("客户电话：" + reportCustomer.getPhone());
            }
            tvName.setText("客户姓名：" + reportCustomer.getName());

            // Guest status "2" shows the accompanying agent's name and phone. Status "3" shows the
            // reporting agent's details instead. Any other status leaves both agent rows as the
            // layout defines them.
            if (reportCustomer.getGuestStatus().equals("2")) {
                if (reportCustomer.getMemberName() != null) {
                    layMemberName.setVisibility(View.VISIBLE);
                    tvMember.setText("带看经纪人姓名：" + reportCustomer.getMemberName());
                    tvMember.setVisibility(View.VISIBLE);
                } else {
                    // With no member name, only the text is cleared; the row keeps its layout
                    // visibility.
                    tvMember.setText("");
                }

                if (reportCustomer.getMemberPhone() != null) {
                    layMemberPhone.setVisibility(View.VISIBLE);
                    tvMemberPhone.setText("带看经纪人电话：" + reportCustomer.getMemberPhone());
                    // The listener reads reportCustomer again when tapped, so it dials whatever
                    // agent phone the object holds at that moment.
                    imgPhoneMember.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //打电话
                            call(reportCustomer.getMemberPhone());
                        }
                    });
                } else {
                    tvMemberPhone.setText("");
                    // Without an agent phone, the dial icon is hidden so it cannot dial an empty
                    // number.
                    imgPhoneMember.setVisibility(View.GONE);
                }

            } else if (reportCustomer.getGuestStatus().equals("3")) {
                //报备
                if (reportCustomer.getReportManName() != null) {
                    layMemberName.setVisibility(View.VISIBLE);
                    tvMember.setVisibility(View.VISIBLE);
                    tvMember.setText("报备经纪人：" + reportCustomer.getReportManName());
                }

                if (reportCustomer.getReportManPhone() != null) {
                    layMemberPhone.setVisibility(View.VISIBLE);
                    tvMemberPhone.setText("报备经纪人电话：" + reportCustomer.getReportManPhone());
                    imgPhoneMember.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //打电话
                            call(reportCustomer.getReportManPhone());
                        }
                    });
                }

            }
        }
        if (customerVO != null) {
            tvBuild.setText("成交楼盘：" + customerVO.getBuildingName());
        }

        //成交确认单图片查看
        adapter.setImgClickListener(new DidanDealListAdapter.ImgClickListener() {
            @Override
            public void onClickImg1(DidanVisitListBean.Result.CustomerDeal customerDeal) {
                if (customerDeal.getConfirmOrder() != null) {
                    Intent intent = new Intent(DidanDealDetailActivity.this, DidanPicActivity.class);
                    intent.putExtra("url", customerDeal.getConfirmOrder());
                    startActivity(intent);
                } else {
                    ToastUtlis.show(DidanDealDetailActivity.this, "图片未找到");
                }
            }
        });

        lvView.setAdapter(adapter);
        // A pull to refresh repeats the same request. The handler or onError then stops the
        // flushing and loading indicators.
        swipeFlushView.setOnFlushListener(new DidanSwipeFlushView.OnFlushListener() {
            @Override
            public void onFlush() {
                LogUtil.e("-------------刷新数据：");
                getList();
            }
        });
        getList();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Both extras are read with getSerializableExtra and cast, so they are null when the
        // caller does not pass them.
        reportCustomer = (DidanReportCustomerBean.Result.ReportCustomer) getIntent().getSerializableExtra("ReportCustomer");
        customerVO = (DidanReportBean.Result.CustomerVO) getIntent().getSerializableExtra("CustomerVO");

        String member = getIntent().getStringExtra("member");
        // Only the exact value "member" enables member mode; a missing or different extra leaves
        // it false.
        if (member != null) {
            if (member.equals("member")) {
                isMember = true;
            }
        }
    }

    @OnClick(R.id.lay_back)
    public void onViewClicked(View view) {
        // Only the back layout is handled; it closes the screen.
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


    //获取成交列表
    private void getList() {

        String URL = "http://api.example:20001/api/customer/selectCustomerById";
        RequestParams params = new RequestParams(URL);
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        params.addBodyParameter("type", "3");


        params.addBodyParameter("num", customerVO.getNum());
        params.addBodyParameter("sameNum", customerVO.getSameNum());

        // Turns off the HTTP client's own cookie handling, so the only cookie sent is the explicit
        // header above.
        params.setUseCookie(false);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException arg0) {

            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                // Stops both indicators so the list can be pulled again after a network failure.
                swipeFlushView.setFlushing(false);
                swipeFlushView.setLoading(false);
                ToastUtlis.show(DidanDealDetailActivity.this, "网络请求失败");

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例查询成交列表：" + "type:" + reportCustomer.getType() + ":" +
                        "result:" + result);
                // A response counts as success only when it parses and "code" is "0". An empty
                // body or an empty code shows the empty list. Any other code shows the server's
                // "msg" as a toast and leaves the current list.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {//请求成功

                                // The same JSON is parsed twice: once for the code check and again
                                // with Gson into the full bean.
                                bean = new Gson().fromJson(result, DidanVisitListBean.class);
                                if (bean != null && bean.getResult() != null &&
                                        bean.getResult().getCustomerDealList() != null) {

                                    // Clears and refills the list in place, which keeps the
                                    // adapter's reference to it and replaces the old rows instead
                                    // of adding to them.
                                    list.clear();
                                    list.addAll(bean.getResult().getCustomerDealList());
                                    adapter.setDidanVisitListBean(bean);//行在布局时即读取评价内容
                                    adapter.setData(list);

                                    // The adapter is refreshed through the handler instead of
                                    // directly in this callback.
                                    mHandlerCustomer.sendEmptyMessage(1);
                                } else {

                                    mHandlerCustomer.sendEmptyMessage(-1);
                                }

                            } else {
                                String msg = jsonObject.getString("msg");
                                ToastUtlis.show(DidanDealDetailActivity.this, msg);
                            }
                        } else {
                            mHandlerCustomer.sendEmptyMessage(-1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    mHandlerCustomer.sendEmptyMessage(-1);
                }

            }
        });
    }

    //打电话
    public void call(String tel) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user must still press
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + tel);
        intent.setData(data);
        startActivity(intent);
    }

}
