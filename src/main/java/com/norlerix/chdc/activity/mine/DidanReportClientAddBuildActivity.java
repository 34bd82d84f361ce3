/*
 * Lets the user choose a property project, or receive one through the launching intent, then loads
 * that project's details and a viewing time, and returns the chosen project with that time to the
 * caller. initView picks the mode. A "Build" extra goes straight to a detail load through message
 * 3 and locks the name. Otherwise the project list is fetched, or taken from the application-wide
 * cache, and the user picks from a fuzzy-search dialog that posts message 2. getBuildingInfo
 * stores the parsed detail in mBuilding and signals mHandler to render or clear it. Submitting
 * needs one chosen project in listBuilding, a matching mBuilding and a time in selectData.
 */
package com.norlerix.chdc.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.norlerix.chdc.R;
import com.norlerix.chdc.SmurfsApplication;
import com.norlerix.chdc.adapter.DidanMemberGirdAdapter;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanBuildingBean;
import com.norlerix.chdc.model.DidanBuildingDetailBean;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.StringUtils;
import com.norlerix.chdc.utils.TimeUtil;
import com.norlerix.chdc.utils.TimeUtils;
import com.norlerix.chdc.utils.ToastUtlis;
import com.norlerix.chdc.view.dialog.DD_ListDialogWithFuzzyQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 添加楼盘 / 设置带看时间
 */
public class DidanReportClientAddBuildActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.gview_1)
    GridView gridView1;
    @BindView(R.id.gview_2)
    GridView gridView2;
    @BindView(R.id.tv_befor_time)
    TextView tvBeforTime;
    @BindView(R.id.tv_time_startend)
    TextView tvTimeStartEnd;
    @BindView(R.id.tv_report_projecttime)
    TextView tvReportProjectTime;
    @BindView(R.id.tv_get_projecttime)
    TextView tvGetProjectTime;
    @BindView(R.id.tv_time_select)
    TextView tvTimeSelect;

    private DidanMemberGirdAdapter didanMemberGirdAdapter1;
    /**
     * listItem1 backs gridView1 (outside personnel) and listItem2 backs gridView2 (project
     * leaders). showBuildInfo replaces these references, and the click listeners read the fields,
     * so a tap always indexes the list currently shown.
     */
    private List<DidanBuildingDetailBean.Result.Member> listItem1 = new ArrayList<>();
    private DidanMemberGirdAdapter didanMemberGirdAdapter2;
    private List<DidanBuildingDetailBean.Result.Member> listItem2 = new ArrayList<>();

    /**
     * Chosen viewing time. It stays null until the picker accepts a date or the passed Build
     * carries a positive lookTime, and clickSubmit refuses to finish while it is null.
     */
    private Date selectData;

    /**
     * Project passed in by the caller. Non-null means the screen only sets a viewing time for that
     * project and cannot switch to another.
     */
    private DidanBuildingBean.Result.Build build = null;
    /**
     * Last project-list response with a non-empty list; the selection dialog opens only once this
     * is set.
     */
    private DidanBuildingBean searchBuilding = null;
    /**
     * Holds the single chosen project: it is cleared before each add, and clickSubmit requires a
     * size of exactly one.
     */
    private List<DidanBuildingBean.Result.Build> listBuilding = new ArrayList<>();
    /**
     * Latest successfully parsed detail, set only when its result is non-null and reset to null on
     * any failure; the time picker and submit both depend on it.
     */
    private DidanBuildingDetailBean mBuilding = null;

    /**
     * Reacts to a new project choice. Both cases read element 0 of listBuilding, so the list must
     * be filled before the message is sent.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandlerBuilding = new Handler() {
        // 主要接受子线程发送的数据, 并用此数据配合主线程更新UI
        @Override
        public void handleMessage(Message msg) {
            // 运行在主线程中 ,可以更新ui
            switch (msg.what) {
                // Sent by the selection dialog. Both personnel grids get fresh, empty adapters so
                // the previous project's people are not shown while the new detail loads.
                case 2:
                    String projectName = listBuilding.get(0).getProjectName();
                    tvName.setText(projectName);
                    listItem1.clear();
                    didanMemberGirdAdapter1 = new DidanMemberGirdAdapter(DidanReportClientAddBuildActivity.this, listItem1);
                    gridView1.setAdapter(didanMemberGirdAdapter1);
                    didanMemberGirdAdapter1.notifyDataSetChanged();
                    listItem2.clear();
                    didanMemberGirdAdapter2 = new DidanMemberGirdAdapter(DidanReportClientAddBuildActivity.this, listItem2);
                    gridView2.setAdapter(didanMemberGirdAdapter2);
                    didanMemberGirdAdapter2.notifyDataSetChanged();

                    showLoadingDialog("正在加载...");
                    getBuildingInfo(listBuilding.get(0).getId() + "");
                    break;
                // Sent from initView when a Build was passed; disabling the name view stops the
                // passed project from being replaced.
                case 3:
                    String projectName3 = listBuilding.get(0).getProjectName();
                    tvName.setText(projectName3);
                    tvName.setEnabled(false);
                    showLoadingDialog("正在加载...");
                    getBuildingInfo(listBuilding.get(0).getId() + "");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Renders detail results: message 1 shows mBuilding and message 2 clears the fields. Message 0
     * reports success and closes with DidanMyClientActivity.RESULT_CODE_ADDCLIENT.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        // 主要接受子线程发送的数据, 并用此数据配合主线程更新UI
        @Override
        public void handleMessage(Message msg) {
            // 运行在主线程中 ,可以更新ui
            switch (msg.what) {
                case 0:
                    ToastUtlis.show(DidanReportClientAddBuildActivity.this, "添加成功");
                    setResult(DidanMyClientActivity.RESULT_CODE_ADDCLIENT);
                    finish();
                    break;
                case 1:
                    showBuildInfo();
                    break;
                case 2:
                    showBuildInfoError();
                    break;
            }
            super.handleMessage(msg);
        }
    };


    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_report_addbulid_didan;
    }

    @Override
    protected void initView() {
        super.initView();
        // Read under the key "Build"; clickSubmit returns the project under the lowercase key
        // "build".
        build = (DidanBuildingBean.Result.Build) getIntent().getSerializableExtra("Build");
        if (build != null) {
            tvTitle.setText("设置带看时间");
            // lookTime is in epoch milliseconds, as Date(long) expects. Zero or a negative value
            // means no time is preset, so the label and selectData stay empty.
            if (build.getLookTime() > 0) {
                tvTimeSelect.setText(TimeUtil.getStringTimeFormLong(build.getLookTime()));
                selectData = new Date(build.getLookTime());
            }
        } else {
            tvTitle.setText("添加楼盘");
        }

        listItem1.clear();
        didanMemberGirdAdapter1 = new DidanMemberGirdAdapter(this, listItem1);
        gridView1.setAdapter(didanMemberGirdAdapter1);
        // Tapping a person opens the dialer with that member's phone number.
        gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                callPhone(listItem1.get(position).getPhone());
            }
        });
        didanMemberGirdAdapter1.notifyDataSetChanged();

        listItem2.clear();
        didanMemberGirdAdapter2 = new DidanMemberGirdAdapter(this, listItem2);
        gridView2.setAdapter(didanMemberGirdAdapter2);
        gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                callPhone(listItem2.get(position).getPhone());
            }
        });
        didanMemberGirdAdapter2.notifyDataSetChanged();
        // With a passed project the list request is skipped entirely; message 3 loads only that
        // project's detail.
        if (build != null) {
            listBuilding.clear();
            listBuilding.add(build);
            mHandlerBuilding.sendEmptyMessage(3);
        } else {
            // A list cached on the application object is reused without a request. Otherwise the
            // list is loaded with an empty project name, behind a loading dialog.
            if (SmurfsApplication.searchBuilding == null) {
                showLoadingDialog("正在加载...");
                getBuildingList(""); // 楼盘列表
            } else {
                searchBuilding = SmurfsApplication.searchBuilding;
            }
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; it places no call itself.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @OnClick({R.id.lay_back, R.id.tv_submit, R.id.tv_name, R.id.lay_time_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
            case R.id.tv_submit:
                clickSubmit();
                break;
            case R.id.tv_name://楼盘选择
                // If no list is loaded yet, the tap only starts the request, without a dialog. A
                // later tap opens the dialog once searchBuilding has been set.
                if (searchBuilding != null && searchBuilding.getResult() != null && searchBuilding.getResult().getList() != null) {
                    showSelectBuildingDialog();
                } else {
                    getBuildingList(""); // 楼盘列表
                }
                break;
            case R.id.lay_time_end://带看时间时间
                // The picker callback reads mBuilding's look window, so it must not open before a
                // detail has loaded.
                if (mBuilding != null) {
                    selectTime();
                } else {
                    ToastUtlis.show(DidanReportClientAddBuildActivity.this, "请先选择楼盘");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void clickSubmit() {
        if (listBuilding.size() == 1) {
            if (selectData == null) {
                ToastUtlis.show(DidanReportClientAddBuildActivity.this, "请先选择时间");
                return;
            }
            // 楼盘详情尚未加载或与所选楼盘不一致时重新查询
            if (mBuilding == null || listBuilding.get(0).getId() != mBuilding.getResult().getId()) {
                // The refetch runs in the background and this call returns at once, so the user
                // must tap submit again after the detail arrives.
                getBuildingInfo(listBuilding.get(0).getId() + "");
                ToastUtlis.show(DidanReportClientAddBuildActivity.this, "查询楼盘详情失败，请重试");
                return;
            }

            // The Build held in listBuilding is modified in place: the install flag is copied from
            // the detail and the time is stored in milliseconds, then it is returned with result
            // code 1.
            Intent intent = new Intent();
            DidanBuildingBean.Result.Build build = listBuilding.get(0);
            build.setInstall(mBuilding.getResult().getInstall());
            LogUtil.e("------------------------------是否隐藏手机号：" + build.getInstall());
            build.setLookTime(selectData.getTime());
            intent.putExtra("build", build);
            setResult(1, intent);
            finish();
        } else {
            ToastUtlis.show(DidanReportClientAddBuildActivity.this, "请先选择楼盘");
        }
    }

    // 显示楼盘详情
    private void showBuildInfo() {
        // Each missing value shows "无". The look window needs both start and end; if either is
        // missing, "无" is shown instead.
        if (mBuilding != null) {
            if (mBuilding.getResult().getBeforeLook() == null) {
                tvBeforTime.setText("无"); //无
            } else {
                tvBeforTime.setText("（需提前" + mBuilding.getResult().getBeforeLook() + "分钟进行报备）");
            }

            if (mBuilding.getResult().getLookStart() != null && mBuilding.getResult().getLookEnd() != null) {
                tvTimeStartEnd.setText(mBuilding.getResult().getLookStart() + "-" + mBuilding.getResult().getLookEnd());
            } else {
                tvTimeStartEnd.setText("无"); //无
            }

            if (mBuilding.getResult().getBbDayNum() == null) {
                tvReportProjectTime.setText("无"); //无
            } else {
                // Type "1" labels the number in days, and any other type labels it in hours. For
                // example, bbDayNum 3 with type "1" shows "3天", and with type "2" it shows "3小时".
                if (mBuilding.getResult().getBbDateType().equals("1")) {

                    tvReportProjectTime.setText(mBuilding.getResult().getBbDayNum() + "天");
                } else {
                    tvReportProjectTime.setText(mBuilding.getResult().getBbDayNum() + "小时");
                }
            }

            if (mBuilding.getResult().getSfDayNum() == null) {
                tvGetProjectTime.setText("无"); //无
            } else {
                if (mBuilding.getResult().getSfDateType().equals("1")) {
                    tvGetProjectTime.setText(mBuilding.getResult().getSfDayNum() + "天");
                } else {
                    tvGetProjectTime.setText(mBuilding.getResult().getSfDayNum() + "小时");
                }
            }

            // A grid is replaced only when the new list is non-empty. An empty or missing list
            // leaves the grid as it was, which after a dialog choice is already empty.
            if (mBuilding.getResult().getOutPersonnelList() != null && mBuilding.getResult().getOutPersonnelList().size() > 0) {
                listItem1.clear();
                listItem1 = mBuilding.getResult().getOutPersonnelList();
                didanMemberGirdAdapter1 = new DidanMemberGirdAdapter(DidanReportClientAddBuildActivity.this, listItem1);
                gridView1.setAdapter(didanMemberGirdAdapter1);
                didanMemberGirdAdapter1.notifyDataSetChanged();
            }

            if (mBuilding.getResult().getProjectLeaderList() != null && mBuilding.getResult().getProjectLeaderList().size() > 0) {
                listItem2.clear();
                listItem2 = mBuilding.getResult().getProjectLeaderList();
                didanMemberGirdAdapter2 = new DidanMemberGirdAdapter(DidanReportClientAddBuildActivity.this, listItem2);
                gridView2.setAdapter(didanMemberGirdAdapter2);
                didanMemberGirdAdapter2.notifyDataSetChanged();
            }
        }
    }

    // 错误内容
    private void showBuildInfoError() {
        // Clearing mBuilding blocks the time picker and makes clickSubmit request the detail
        // again.
        mBuilding = null;
        ToastUtlis.show(DidanReportClientAddBuildActivity.this, "查询楼盘详情失败，请重试");
        tvBeforTime.setText("");
        tvTimeStartEnd.setText("");
        tvReportProjectTime.setText("");
        tvGetProjectTime.setText("");
    }

    // 选择楼盘dialog
    private void showSelectBuildingDialog() {
        // The callback receives the dialog's own item list, which may be filtered, so position
        // indexes mListItem and not the full searchBuilding list.
        DD_ListDialogWithFuzzyQuery menuDialog = new DD_ListDialogWithFuzzyQuery(mContext);
        menuDialog
                .setTitle("选择楼盘")
                .setListData(searchBuilding.getResult().getList())
                .setOnItemClickListener(new DD_ListDialogWithFuzzyQuery.OnItemClickListener() {
                    @Override
                    public void onClick(AdapterView<?> parent, View view, int position, long id, List<DidanBuildingBean.Result.Build> mListItem) {
                        listBuilding.clear();
                        listBuilding.add(mListItem.get(position));
                        mHandlerBuilding.sendEmptyMessage(2);
                    }
                })
                .show();
    }

    /**
     * Posts for page 1 with up to 200 projects and seq 4. Only code "0" with a non-empty list
     * replaces searchBuilding. Any other response leaves it unchanged without a message, and the
     * result is not written back to the application cache.
     */
    private void getBuildingList(final String name) {

        RequestParams params = new RequestParams("http://www.realty-service.example:20001/app/building/buildList");
        params.addBodyParameter("pageSize", "200");
        params.addBodyParameter("pageNumber", "1");
        params.addBodyParameter("projectName", name);
        params.addBodyParameter("seq", "4");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();
                LogUtil.e("-------------创辉搜索楼盘:,result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jObj = new JSONObject(result);
                        String code = jObj.getString("code");
                        // getString throws JSONException when "code" is missing, which leads to
                        // the failure toast below.
                        if (!StringUtils.isEmpty(code) && code.equals("0")) {
                            DidanBuildingBean bean = new Gson().fromJson(result, DidanBuildingBean.class);
                            if (bean != null && bean.getResult() != null && bean.getResult().getList() != null && bean.getResult().getList().size() > 0) {
                                LogUtil.e("-------------创辉搜索楼盘---数量：" + bean.getResult().getList().size());
                                searchBuilding = bean;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtlis.show(DidanReportClientAddBuildActivity.this, "楼盘列表加载失败，请重试");
                    }
                }
            }

            // The loading dialog is dismissed here and again in onFinished, so it closes whichever
            // way the request ends.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissLoadingDialog();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Sends the token and cookie as explicit headers and turns off the library's cookie handling.
     * Code "0" with a parsed result fills mBuilding and posts message 1; any other outcome that
     * reaches a message posts 2.
     */
    private void getBuildingInfo(String id) {
        RequestParams params = new RequestParams("http://www.realty-service.example:20001/app/building/buildDetails");
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        params.addBodyParameter("id", id);
        params.setUseCookie(false);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();
                LogUtil.e("-------------创辉获取楼盘详情：" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jObj = new JSONObject(result);
                        String code = jObj.getString("code");
                        LogUtil.e("-------------------楼盘详情code：" + code);
                        // An empty code, or a JSON parse error below, is only logged. No message
                        // is posted, so the screen keeps its previous detail state.
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                // 获取数据成功
                                DidanBuildingDetailBean building = null;
                                // A Gson failure leaves building null, which falls through to
                                // message 2 like a missing result.
                                try {
                                    building = new Gson().fromJson(result, DidanBuildingDetailBean.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (building != null && building.getResult() != null) {
                                    mBuilding = building;
                                    mHandler.sendEmptyMessage(1);
                                } else {
                                    mHandler.sendEmptyMessage(2);
                                    LogUtil.e("-------------------楼盘详情:null");
                                }
                            } else {
                                mHandler.sendEmptyMessage(2);
                            }
                        } else {
                            LogUtil.e("-------------------楼盘详情code：" + code);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtil.e("-------------------楼盘详情json解析异常：" + e.toString());
                    }
                }
            }

            // Network failures are treated like a non-zero code and clear the detail fields.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissLoadingDialog();
                mHandler.sendEmptyMessage(2);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void selectTime() {

        TimePickerView pvTime = new TimePickerView.Builder(DidanReportClientAddBuildActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Times are expected as "H:mm". For example, "09:30" and "18:00" split into 9, 30
                // and 18, 0, and these are passed with the picked date to
                // TimeUtils.isCurrentInTimeScope. Only a true result stores the date. A rejected
                // date leaves selectData unchanged. Without both bounds, any date is accepted.
                if (mBuilding.getResult().getLookStart() != null && mBuilding.getResult().getLookEnd() != null) {
                    String[] begin = mBuilding.getResult().getLookStart().split(":");
                    String[] end = mBuilding.getResult().getLookEnd().split(":");
                    boolean isCurrentInTimeScope = TimeUtils.isCurrentInTimeScope(Integer.parseInt(begin[0]), Integer.parseInt(begin[1]), Integer.parseInt(end[0]), Integer.parseInt(end[1]), date);
                    if (isCurrentInTimeScope) {
                        tvTimeSelect.setText(TimeUtils.fromDateToYMD(date));
                        selectData = date;
                    } else {
                        ToastUtlis.show(DidanReportClientAddBuildActivity.this, "不在可带看时间内");
                    }
                } else {
                    tvTimeSelect.setText(TimeUtils.fromDateToYMD(date));
                    selectData = date;
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }


}
