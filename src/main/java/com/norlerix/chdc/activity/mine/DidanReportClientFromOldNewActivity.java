/*
 * Lets the user report a customer for one or more buildings and submits the report to the backend.
 * initData may supply an already-reported customer from the launching Intent; initView then
 * prefills and locks that customer's name and phone. Buildings come back from
 * DidanReportClientAddBuildActivity through onActivityResult, are kept in listBuilding, and are
 * shown by the adapter, which calls onClickDelete to remove one. clickSubmit checks the form and
 * builds one JSON object per building for doSubmit. doSubmit hands the response code to mHandler,
 * which shows the success dialog or closes the screen.
 */
package com.norlerix.chdc.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norlerix.chdc.R;
import com.norlerix.chdc.SmurfsApplication;
import com.norlerix.chdc.adapter.DidanReportAddBuildAdapter;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanBuildingBean;
import com.norlerix.chdc.model.DidanReportBean;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.StringUtils;
import com.norlerix.chdc.utils.ToastUtlis;
import com.norlerix.chdc.view.MyListView;
import com.norlerix.chdc.view.dialog.DD_TipDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DidanReportClientFromOldNewActivity extends BaseActivity implements DidanReportAddBuildAdapter.AddReportBuildClickInterface {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.lv_view)
    MyListView listView;
    private DD_TipDialog tipDialog;
    /**
     * Sex code sent as "sex": "1" is set by tv_male and "2" by tv_female. The default of "1"
     * matches the male styling that initView applies to a prefilled customer.
     */
    private String isMale = "1";
    /**
     * Stays null when the screen opens without a "CustomerVOIntent" extra. When it is set, the
     * name and phone fields are locked and its id is posted with the submission.
     */
    private DidanReportBean.Result.CustomerVOIntent intentCustomer = null;
    private DidanReportAddBuildAdapter adapter = new DidanReportAddBuildAdapter();
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_bankname)
    EditText etPhone;
    @BindView(R.id.radioGroupId1)
    RadioGroup radioGroup;
    @BindView(R.id.buttonId1)
    RadioButton buttonId1;
    @BindView(R.id.buttonId2)
    RadioButton buttonId2;
    @BindView(R.id.tv_looktype)
    TextView tvLookType;
    @BindView(R.id.et_agentname)
    EditText etAgentName;
    @BindView(R.id.et_agentphone)
    EditText etAgentPhone;
    @BindView(R.id.et_note)
    EditText etNote;
    /**
     * The buildings chosen for this report, shared by the adapter, the item-click listener and
     * clickSubmit. Each entry becomes one object in the submitted JSON array.
     */
    private List<DidanBuildingBean.Result.Build> listBuilding = new ArrayList<DidanBuildingBean.Result.Build>();

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_report_didan;
    }

    @Override
    protected void initView() {
        super.initView();
        //隐藏 老带新
        buttonId2.setVisibility(View.GONE);
        // Prefilled values are disabled so a re-report keeps the same name and phone that go with
        // intentCustomer's id.
        if (intentCustomer != null) {
            tvTitle.setText("报备客户");
            etName.setText(intentCustomer.getName());
            etName.setEnabled(false);
            etPhone.setText(intentCustomer.getPhone());
            etPhone.setEnabled(false);
            // Shows male as selected. This matches isMale's default and is not derived from the
            // customer's data.
            tvMale.setTextColor(getResources().getColor(R.color.white));
            tvMale.setBackgroundResource(R.drawable.shape_a);
            tvFemale.setTextColor(getResources().getColor(R.color.colorGrey));
            tvFemale.setBackgroundResource(R.drawable.shape_b);
        } else {
            tvTitle.setText("报备客户");
        }
        // The adapter calls back into onClickDelete when a row's delete control is used.
        adapter.setAddReportBuildClickInterface(this);
        listView.setAdapter(adapter);
        // Position 0 is treated as a non-building row, so a building at list index i sits at
        // position i + 1. For example, position 1 maps to listBuilding.get(0), and any position
        // above listBuilding.size() is ignored.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //第一行不处理
                if (position == 0) {

                } else
                {
                    //超出楼盘数量范围，不处理
                    if (position > listBuilding.size()) {
                    } else {
                        DidanBuildingBean.Result.Build building = listBuilding.get(position - 1);

                    }
                }
            }
        });
        // An empty key sends a blank projectName, which requests the list without a name filter.
        getBuildingList("");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //携带过来的已报备客户数据
        intentCustomer = (DidanReportBean.Result.CustomerVOIntent) getIntent().getSerializableExtra("CustomerVOIntent");
    }


    @OnClick({R.id.tv_submit, R.id.lay_back, R.id.tv_male, R.id.tv_female,R.id.lay_add_build})
    public void onViewClicked(View view) {
        // One handler serves every clickable view wired up in the binding class.
        switch (view.getId()) {
            case R.id.tv_submit:
                clickSubmit();
                break;
            case R.id.lay_back:
                finish();
                break;
            case R.id.tv_male:
                // Records the sex code and swaps the two labels' colours and backgrounds so the
                // selected one is highlighted.
                isMale = "1";
                tvMale.setTextColor(getResources().getColor(R.color.white));
                tvMale.setBackgroundResource(R.drawable.shape_a);
                tvFemale.setTextColor(getResources().getColor(R.color.colorGrey));
                tvFemale.setBackgroundResource(R.drawable.shape_b);
                break;
            case R.id.tv_female:
                isMale = "2";
                tvMale.setTextColor(getResources().getColor(R.color.colorGrey));
                tvMale.setBackgroundResource(R.drawable.shape_a_2);
                tvFemale.setTextColor(getResources().getColor(R.color.white));
                tvFemale.setBackgroundResource(R.drawable.shape_b_2);
                break;
            case R.id.lay_add_build:
                // Request code 0 must match the check in onActivityResult, or the returned
                // building is ignored.
                Intent intent = new Intent(DidanReportClientFromOldNewActivity.this,DidanReportClientAddBuildActivity.class);
                startActivityForResult(intent,0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 appends the building from the "build" extra; adding the same building
        // twice yields two entries and two JSON objects. Result code 9 from the child closes this
        // screen as well.
        if (requestCode == 0 && resultCode == 1) {
            DidanBuildingBean.Result.Build building = (DidanBuildingBean.Result.Build) data.getSerializableExtra("build");
            listBuilding.add(building);
            adapter.setData(listBuilding);
            adapter.notifyDataSetChanged();
        } else if (requestCode == 0 && resultCode == 9) {
            finish();
        }
    }

    /**
     * Checks run in order and the first failure shows a toast and returns, so nothing is sent
     * until every required field and at least one building pass.
     */
    private void clickSubmit() {
        //客户名字 电话号码
        String clientName = etName.getText().toString().trim();
        if (clientName.length() == 0) {
            ToastUtlis.show(this, "请输入客户姓名");
            return;
        }
        String phoneNum = etPhone.getText().toString().trim();
        if (phoneNum.length() == 0) {
            ToastUtlis.show(this, "请输入客户电话");
            return;
        } else if (etPhone.getText().toString().trim().length() != 11) {
            ToastUtlis.show(this, "请输入的正确的客户电话");
            return;
        }
        //经纪人姓名 ，选填
        String agentName = etAgentName.getText().toString().trim();
        if (agentName.length() == 0) {
            agentName = "";
        }
        //经纪人电话，选填
        String agentPhone = etAgentPhone.getText().toString().trim();
        // The agent phone is optional; left empty it is sent as "", but if filled in it must be
        // exactly 11 characters.
        if (agentPhone.length() == 0) {
            agentPhone = "";
        } else if (agentPhone.length() != 11) {
            ToastUtlis.show(this, "请输入的正确的经纪人电话");
            return;
        }
        //带看方式
        String receiveType = "";
        // With no radio button checked, getCheckedRadioButtonId matches neither case, so
        // receiveType stays empty and the next check stops the submit.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.buttonId1:
                receiveType = "1";
                break;
            case R.id.buttonId2:
                receiveType = "2";
                break;
        }
        if (receiveType.length() == 0) {
            ToastUtlis.show(this, "请选择带看方式");
            return;
        }
        //备注 ，选填
        String note = etNote.getText().toString().trim();
        if (note.length() == 0) {
            note = "";
        }
        if (listBuilding.size() == 0) {
            ToastUtlis.show(this, "请选择楼盘");
            return;
        }
        // Each building gets a copy of the shared customer fields plus its own guestTime and
        // buildingId. With two buildings the array holds two objects that differ only in those two
        // keys.
        JSONArray array = new JSONArray();
        for (int i = 0; i < listBuilding.size(); i++) {
            JSONObject object = new JSONObject();
            try {
                object.put("name", clientName);
                object.put("phone", phoneNum);
                //经纪人名字
                object.put("managerName", agentName);
                //经纪人电话
                object.put("managerPhone", agentPhone);
                object.put("secret", "1");
                //带看方式 必填
                object.put("receiveType", receiveType);
                //性别 必填
                object.put("sex", isMale);
                //备注
                object.put("note", note);
                //带看时间
                object.put("guestTime", listBuilding.get(i).getLookTime());
                //项目buildId
                object.put("buildingId", listBuilding.get(i).getId());
                // array.put sits inside the try, so an object that fails to build is left out
                // instead of being sent half-filled.
                array.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        doSubmit(array.toString());
    }

    /**
     * The whole array travels as one form field, "customerBOList", in a single POST.
     */
    private void doSubmit(String customerList) {
        RequestParams params = new RequestParams("http://www.backend.example:20001/api/intention/insertIntentionCustomerBO");
        params.addBodyParameter("customerBOList", customerList);
        // The existing customer's id lets the server tie this submission to that record.
        if (intentCustomer != null) {
            //注意如果是 老带新 或者 重新报备 需要把当前客户 的ID 传过去
            params.addBodyParameter("id", intentCustomer.getId() + "");
            LogUtil.e("-------------意向报备或老带新");
        }
        // Authentication values are read from FinalContent each time a request is made.
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------提交报备客户:result" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String code = object.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                mHandler.sendEmptyMessage(0);
                            } else {
                                ToastUtlis.show(DidanReportClientFromOldNewActivity.this, object.getString("msg"));
                            }
                        } else {
                            mHandler.sendEmptyMessage(1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtlis.show(DidanReportClientFromOldNewActivity.this, "报备失败");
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
     * Built with the no-argument constructor while the activity is created, so messages run on the
     * main thread's looper.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //报备成功
                    if (!isFinishing()) {
                        // The isFinishing check keeps the dialog from being shown on an activity
                        // that is already closing.
                        showDilog();
                    }
                    break;
                case 1:
                    ToastUtlis.show(DidanReportClientFromOldNewActivity.this, "报备失败");
                    finish();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onClickDelete(DidanBuildingBean.Result.Build build) {
        // List.remove(Object) drops the first element equal to build, then the adapter is
        // refreshed from the same list.
        listBuilding.remove(build);
        adapter.setData(listBuilding);
        adapter.notifyDataSetChanged();
    }

    /**
     * The dialog cannot be cancelled, so the only way out is its default_cannel button. That
     * button sets result 666 before finishing, which tells the caller the report succeeded.
     */
    private void showDilog() {
        tipDialog = new DD_TipDialog(mContext, "提示", "报备成功", new DD_TipDialog.DialogListener() {

            @Override
            public void onclick(View v) {
                switch (v.getId()) {
                    case R.id.default_cannel:
                        tipDialog.dismiss();
                        setResult(666);
                        finish();
                        break;

                }
            }
        });
        tipDialog.setCancelable(false);
        tipDialog.show();
    }

    /**
     * 获得楼盘
     */
    private void getBuildingList(String key) {
        // Asks for page 1 with a page size of 200, so at most 200 buildings arrive in one call.
        RequestParams params = new RequestParams("http://www.backend.example:20001/app/building/buildList");
        params.addBodyParameter("pageSize", "200");
        params.addBodyParameter("pageNumber", "1");
        params.addBodyParameter("projectName", key);
        params.addBodyParameter("seq", "4");
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------星河搜索楼盘:," + "result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    JSONObject mjsonobject;
                    try {
                        mjsonobject = new JSONObject(result);
                        String code = mjsonobject.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                //请求成功
                                DidanBuildingBean bean = new Gson().fromJson(result, DidanBuildingBean.class);
                                // The cache is replaced only when the list is non-empty, so an
                                // empty or failed response leaves any earlier
                                // SmurfsApplication.searchBuilding untouched.
                                if (bean != null && bean.getResult() != null && bean.getResult().getList() != null && bean.getResult().getList().size() > 0) {
                                    LogUtil.e("-------------星河搜索楼盘---数量：" + bean.getResult().getList().size());
                                    //这里把楼盘缓存起来
                                    SmurfsApplication.searchBuilding = bean;
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Errors and cancellations are ignored here, so a failed fetch just leaves the cache
            // as it was.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


}
