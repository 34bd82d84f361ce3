/*
 * Shows the visit details for one reported customer: a list header filled from the customer and
 * building objects passed in the launching Intent, followed by a list of visit records fetched
 * from the server. initData reads the Intent extras, and initView expects them to be set, since it
 * fills the header from them and then calls getList. getList posts a form request keyed by the
 * customer's number fields. Its callback fills the shared list and sends 1 or -1 to
 * mHandlerCustomer, which resets the adapter and ends the refresh state. Tapping a visit's image
 * opens it in DidanPicActivity.
 */
package com.norlerix.chdc.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norlerix.chdc.R;
import com.norlerix.chdc.adapter.DidanVisitListAdapter;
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
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 到访详情
 */

public class DidanVisitDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipeFlushView)
    DidanSwipeFlushView swipeFlushView;
    @BindView(R.id.lv_view)
    ListView lvView;

    /**
     * Customer shown in the header, set from the "ReportCustomer" extra; if it stays null, the
     * name, phone and broker lines keep their layout text.
     */
    private DidanReportCustomerBean.Result.ReportCustomer reportCustomer = null;
    /**
     * Supplies the building name and protection period for the header, and the num, sameNum and
     * isFlow values that getList sends.
     */
    private DidanReportBean.Result.CustomerVO customerVO = null;
    private boolean isFlow = false;

    /**
     * The adapter and list are created once; getList refills this same list in place and hands it
     * back to the adapter rather than building a new one.
     */
    private DidanVisitListAdapter adapter = new DidanVisitListAdapter();
    private List<DidanVisitListBean.Result.CustomerVisit> list = new ArrayList<>();

    private TextView tvName, tvPhone, tvBuild, tvTime, tvMember, tvMemberPhone;
    private ImageView imgPhone, imgPhoneMember;

    private View headerView;

    /**
     * True only when the "member" extra equals the string "member"; it hides the customer call
     * icon and masks the customer phone.
     */
    private boolean isMember = false;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_visit_detail_didan;
    }

    @Override
    protected void initView() {
        super.initView();

        tvTitle.setText("到访详情");
        if (headerView == null) {
            // The header is inflated only if it does not exist yet.
            headerView = View.inflate(this, R.layout.didan_item_header_visit, null);
        }
        // The header is added before setAdapter further down, which older ListView versions
        // require; it sits ahead of the visit rows.
        lvView.addHeaderView(headerView);
        tvName = headerView.findViewById(R.id.tv_name);
        tvPhone = headerView.findViewById(R.id.tv_phone);
        tvMember = headerView.findViewById(R.id.tv_member);
        tvMemberPhone = headerView.findViewById(R.id.tv_member_phone);
        imgPhone = headerView.findViewById(R.id.img_tel);
        imgPhoneMember = headerView.findViewById(R.id.img_tel_member);
        tvBuild = headerView.findViewById(R.id.tv_build);
        tvTime = headerView.findViewById(R.id.tv_time);

        if (isMember) {
            imgPhone.setVisibility(View.GONE);
        }

        if (reportCustomer != null) {
            if (isMember) {
                String phone = reportCustomer.getPhone();
                // Masks the middle four digits of an 11-digit run, so "12345678901" becomes
                // "123****8901"; a phone with no such run of digits is shown unchanged.
                String patternCarPhone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                tvPhone.setText("客户电话：" + patternCarPhone);
            } else {
                tvPhone.setText("客户电话：" + reportCustomer.getPhone());
            }
            tvName.setText("客户姓名：" + reportCustomer.getName());
            // A missing broker name or phone blanks that line; a missing broker phone also hides
            // its call icon.
            if (reportCustomer.getMemberName() != null) {
                tvMember.setText("带看经纪人姓名：" + reportCustomer.getMemberName());
            } else {
                tvMember.setText("");
            }
            if (reportCustomer.getMemberPhone() != null) {
                tvMemberPhone.setText("带看经纪人电话：" + reportCustomer.getMemberPhone());
            } else {
                tvMemberPhone.setText("");
                imgPhoneMember.setVisibility(View.GONE);
            }
        }
        if (customerVO != null) {
            tvBuild.setText("到访楼盘：" + customerVO.getBuildingName());
            if (customerVO.getProtectDate() != null) {
                tvTime.setText("保护期剩余：" + customerVO.getProtectDate());
            } else {
                // Without a protection date the line shows only "无", with no label.
                tvTime.setText("无");
            }
        }

        // Both image callbacks open the given URL in DidanPicActivity under the "url" extra, or
        // show a "not found" toast when the visit has no such image; onClickImg1 uses the visit
        // image, onClickImg2 the customer image.
        adapter.setImgClickListener(new DidanVisitListAdapter.ImgClickListener() {
            @Override
            public void onClickImg1(DidanVisitListBean.Result.CustomerVisit customerVisit) {
                if (customerVisit.getVisitImg() != null) {
                    Intent intent = new Intent(DidanVisitDetailActivity.this, DidanPicActivity.class);
                    intent.putExtra("url", customerVisit.getVisitImg());
                    startActivity(intent);
                } else {
                    ToastUtlis.show(DidanVisitDetailActivity.this, "图片未找到");
                }
            }

            @Override
            public void onClickImg2(DidanVisitListBean.Result.CustomerVisit customerVisit) {
                if (customerVisit.getCustomerImg() != null) {
                    Intent intent = new Intent(DidanVisitDetailActivity.this, DidanPicActivity.class);
                    intent.putExtra("url", customerVisit.getCustomerImg());
                    startActivity(intent);
                } else {
                    ToastUtlis.show(DidanVisitDetailActivity.this, "图片未找到");
                }
            }
        });

        lvView.setAdapter(adapter);

        // Pull-to-refresh reloads the whole list; there is no paging, so each refresh replaces all
        // rows.
        swipeFlushView.setOnFlushListener(new DidanSwipeFlushView.OnFlushListener() {
            @Override
            public void onFlush() {
                LogUtil.e("-------------刷新数据：");
                getList();
            }
        });
        // The first load starts as soon as the views are set up.
        getList();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Both objects arrive as Serializable extras; a missing extra leaves the field null.
        reportCustomer = (DidanReportCustomerBean.Result.ReportCustomer) getIntent().getSerializableExtra("ReportCustomer");
        customerVO = (DidanReportBean.Result.CustomerVO) getIntent().getSerializableExtra("CustomerVO");
        isFlow = getIntent().getBooleanExtra("isFlow", false);
        // Any other value, or no "member" extra at all, leaves isMember false.
        String m = getIntent().getStringExtra("member");
        if (m != null) {
            if (m.equals("member")) {
                isMember = true;
            }
        }
    }

    /**
     * Only lay_back is bound to this method, so the id check always matches it.
     */
    @OnClick({R.id.lay_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lay_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Created with the default constructor as a field, so it handles messages on the thread that
     * built the activity, where the list and refresh view may be touched.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandlerCustomer = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // For 1 the callback has already put the new rows into the adapter, so this only
                // resets and redraws them and stops both refresh indicators.
                case 1:
                    lvView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                    break;
                // Any failure empties the list so rows from an earlier load are not left on
                // screen, then ends the indicators the same way.
                case -1:
                    list.clear();
                    adapter.setData(list);
                    lvView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Requests the visit records for customerVO, which must be non-null here; setUseCookie(false)
     * turns off the library's cookie handling, leaving only the Cookie header set explicitly.
     */
    private void getList() {
        RequestParams params = new RequestParams("http://server.example:20001/api/customer/selectCustomerById");
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        params.addBodyParameter("type", "2");
        params.addBodyParameter("num", customerVO.getNum());
        params.addBodyParameter("sameNum", customerVO.getSameNum());
        // isFlow 2 maps to invalidType "1" and isFlow 1 to "2"; any other value sends no
        // invalidType at all.
        if (customerVO.getIsFlow() == 2) {//设置流水参数
            params.addBodyParameter("invalidType", "1");
            LogUtil.e("到访详情---------------:设置为流水");
        } else if (customerVO.getIsFlow() == 1) {
            params.addBodyParameter("invalidType", "2");
            LogUtil.e("到访详情---------------:设置为非流水");
        }
        params.setUseCookie(false);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例查询到访列表：result:" + result);
                // Code "0" with a non-null visit list sends 1; code "0" without one, any other
                // code, an empty code or an empty body sends -1, and a non-zero code also toasts
                // the server's "msg". A JSONException is only printed and sends no message.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                DidanVisitListBean bean = new Gson().fromJson(result, DidanVisitListBean.class);
                                if (bean != null && bean.getResult() != null && bean.getResult().getCustomerVisitList() != null) {
                                    // The list is refilled before message 1 is sent, so the
                                    // handler only needs to redraw.
                                    list.clear();
                                    list.addAll(bean.getResult().getCustomerVisitList());
                                    adapter.setData(list);
                                    mHandlerCustomer.sendEmptyMessage(1);
                                } else {
                                    mHandlerCustomer.sendEmptyMessage(-1);
                                }
                            } else {
                                mHandlerCustomer.sendEmptyMessage(-1);
                                ToastUtlis.show(DidanVisitDetailActivity.this, jsonObject.getString("msg"));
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors take the -1 path and also show a failure toast.
                mHandlerCustomer.sendEmptyMessage(-1);
                ToastUtlis.show(DidanVisitDetailActivity.this, "网络请求失败");
            }

            // Cancellation and completion do nothing; the refresh state ends only through the
            // handler messages.
            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
