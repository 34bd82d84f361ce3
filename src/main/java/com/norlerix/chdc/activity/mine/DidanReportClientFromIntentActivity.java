/*
 * Screen for submitting a customer report for one or more chosen buildings. An optional customer
 * from the launching intent prefills and locks name and phone. The chosen buildings live in
 * listBuilding, which grows from results of the add-building screen and shrinks through the
 * adapter's delete callback. On submit, clickSubmit validates the form and builds one JSON object
 * per building, doSubmit posts the array, and the response becomes a message for mHandler, which
 * either shows a success dialog or closes the screen. A separate request at start stores a
 * building list in SmurfsApplication.searchBuilding.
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
import com.norlerix.chdc.model.DidanIntentCustomerBean;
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

/**
 * Implements the adapter's click interface so that row delete taps report back here through
 * onClickDelete.
 */
public class DidanReportClientFromIntentActivity extends BaseActivity implements DidanReportAddBuildAdapter.AddReportBuildClickInterface {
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

    @BindView(R.id.et_name)
    EditText etName;
    /**
     * The phone input is bound from the et_bankname id, and the binding class uses the same id.
     */
    @BindView(R.id.et_bankname)
    EditText etPhone;


    /**
     * The checked button decides receiveType in clickSubmit: buttonId1 gives "1", buttonId2 gives
     * "2", and neither blocks submission.
     */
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
     * Sex code sent with each row: "1" by default and after tapping tv_male, "2" after tapping
     * tv_female.
     */
    private String isMale = "1";
    private DD_TipDialog tipDialog;
    /**
     * Customer passed in by the launching intent. When non-null, it locks name and phone, and its
     * id is added to the submit request.
     */
    private DidanIntentCustomerBean.Result.IntentCustomer intentCustomer = null;


    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_report_didan;
    }

    @Override
    protected void initView() {
        super.initView();
        // Reads intentCustomer, which initData fills from the intent extra. Only if initData has
        // already run does this branch see that customer; otherwise the form stays editable and
        // blank.
        if (intentCustomer != null) {
            tvTitle.setText("报备客户");
            etName.setText(intentCustomer.getName());//姓名
            etName.setEnabled(false);
            etPhone.setText(intentCustomer.getPhone());//电话
            etPhone.setEnabled(false);
            // Only the male button's look is set here. isMale keeps its default "1", so the
            // styling matches what will be sent.
            tvMale.setTextColor(getResources().getColor(R.color.white));
            tvMale.setBackgroundResource(R.drawable.shape_a);
            tvFemale.setTextColor(getResources().getColor(R.color.colorGrey));
            tvFemale.setBackgroundResource(R.drawable.shape_b);
        } else {
            tvTitle.setText("报备客户");
        }

        // adapter is created by its field initializer at construction, so it already exists here
        // even though it is declared further down.
        adapter.setAddReportBuildClickInterface(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is skipped, and other positions map to position - 1 in listBuilding.
                // With two buildings, positions 1 and 2 give indices 0 and 1, and position 3
                // returns early.
                if (position == 0) {

                } else {

                    if (position > listBuilding.size()) {
                        return;
                    }
                    DidanBuildingBean.Result.Build build = listBuilding.get(position - 1);

                }
            }
        });

        //获取楼盘列表
        getBuildingList("");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getSerializableExtra returns null when the extra is absent, which leaves the form in
        // new-customer mode.
        intentCustomer = (DidanIntentCustomerBean.Result.IntentCustomer) getIntent().getSerializableExtra("IntentCustomer");
    }

    @OnClick({R.id.lay_back, R.id.tv_submit, R.id.tv_male, R.id.tv_female, R.id.lay_add_build})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                clickSubmit();
                break;
            case R.id.lay_back:
                finish();
                break;
            // Selecting a sex swaps the text colour and background of both buttons so only the
            // chosen one looks active.
            case R.id.tv_male:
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
                // Request code 0 is what onActivityResult checks, both for an added building and
                // for the close result.
                Intent intent = new Intent(DidanReportClientFromIntentActivity.this, DidanReportClientAddBuildActivity.class);
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:

                    showDilog();
                    break;

                case 1:
                    ToastUtlis.show(DidanReportClientFromIntentActivity.this, "报备失败");
                    finish();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 carries the chosen building under the "build" extra and appends it. Result
        // code 9 closes this screen as well. Any other result changes nothing.
        if (requestCode == 0 && resultCode == 1) {
            //添加楼盘
            DidanBuildingBean.Result.Build build = (DidanBuildingBean.Result.Build) data.getSerializableExtra("build");
            // No duplicate check is made, so adding the same building twice gives two rows and two
            // submitted objects.
            listBuilding.add(build);
            adapter.setData(listBuilding);
            adapter.notifyDataSetChanged();
        } else if (requestCode == 0 && resultCode == 9) {
            finish();
        }
    }

    private void clickSubmit() {
        String customerName = etName.getText().toString().trim();
        if (customerName.length() == 0) {
            ToastUtlis.show(this, "请输入客户姓名");
            return;
        }

        String customerPhone = etPhone.getText().toString().trim();
        if (customerPhone.length() == 0) {
            ToastUtlis.show(this, "请输入客户电话");
            return;
        } else if (etPhone.getText().toString().trim().length() != 11) {
            ToastUtlis.show(this, "请输入的正确的客户电话");
            return;
        }

        String managerName = etAgentName.getText().toString().trim();
        if (managerName.length() == 0) {
            managerName = "";
        }

        String managerPhone = etAgentPhone.getText().toString().trim();
        // The agent phone is optional: empty is sent as an empty string, but any non-empty value
        // must also be 11 characters.
        if (managerPhone.length() == 0) {
            managerPhone = "";
        } else if (managerPhone.length() != 11) {
            ToastUtlis.show(this, "请输入的正确的经纪人电话");
            return;
        }

        String receiveType = "";
        // With no button checked, the id is -1, no case matches and receiveType stays empty, which
        // stops submission below.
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
        String note = etNote.getText().toString().trim();
        if (note.length() == 0) {
            note = "";
        }
        // At least one building is required, since one request row is built per building.
        if (listBuilding.size() == 0) {
            ToastUtlis.show(this, "请选择楼盘");
            return;
        }


        JSONArray jsonArray = new JSONArray();
        // Each row repeats the shared customer fields and adds that building's look time and id.
        // Three buildings give an array of three objects that differ only in guestTime and
        // buildingId.
        for (int i = 0; i < listBuilding.size(); i++) {
            JSONObject row = new JSONObject();
            try {
                row.put("name", customerName);
                row.put("phone", customerPhone);
                row.put("secret", "1");
                row.put("receiveType", receiveType);
                row.put("managerName", managerName);
                row.put("managerPhone", managerPhone);
                row.put("sex", isMale);
                row.put("note", note);

                row.put("guestTime", listBuilding.get(i).getLookTime());//带看时间
                row.put("buildingId", listBuilding.get(i).getId());

                // put is the last step in the try, so a row whose field fails to encode is left
                // out rather than sent half-filled.
                jsonArray.put(row);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // Every validation failure returns earlier with a toast, so only a fully checked form
        // reaches the request.
        doSubmit(jsonArray.toString());
    }

    private void doSubmit(final String customerInfo) {
        RequestParams params = new RequestParams("http://www.sample.example:20001/api/intention/insertIntentionCustomerBO");
        // The whole array is sent as a single string body field.
        params.addBodyParameter("customerBOList", customerInfo);
        // An id is added only when the screen was opened with an existing customer.
        if (intentCustomer != null) {
            params.addBodyParameter("id", intentCustomer.getId() + "");
            LogUtil.e("-------------意向报备或老带新");
        }
        // The token header and cookie come from FinalContent's shared values.
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------提交报备客户:result" + result);
                // An empty body or an empty code counts as failure (message 1: toast and finish).
                // Code "0" is success (message 0: dialog). Any other code shows the server's msg
                // and keeps the form open.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        if (StringUtils.isEmpty(code)) {
                            mHandler.sendEmptyMessage(1);
                        } else {
                            if (code.equals("0")) {
                                mHandler.sendEmptyMessage(0);
                            } else {
                                ToastUtlis.show(DidanReportClientFromIntentActivity.this, jsonObject.getString("msg"));
                            }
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
                ToastUtlis.show(DidanReportClientFromIntentActivity.this, "报备失败");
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
     * Displays listBuilding. It is handed the list again and refreshed after every add or delete.
     */
    private DidanReportAddBuildAdapter adapter = new DidanReportAddBuildAdapter();
    /**
     * Buildings chosen for this report, in the order added; each one becomes a submitted row.
     */
    private List<DidanBuildingBean.Result.Build> listBuilding = new ArrayList<>();

    @Override
    public void onClickDelete(DidanBuildingBean.Result.Build build) {
        // Removes the first element equal to build by equals(). If none matches, the list is
        // unchanged, but the adapter is still refreshed.
        listBuilding.remove(build);
        adapter.setData(listBuilding);
        adapter.notifyDataSetChanged();
    }

    private void showDilog() {
        // The success dialog cannot be dismissed with back or an outside tap. Its default_cannel
        // button closes it, sets result 666 for the caller and finishes.
        tipDialog = new DD_TipDialog(mContext, "提示", "报备成功", new DD_TipDialog.DialogListener() {
            @Override
            public void onclick(View view) {
                switch (view.getId()) {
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
     * 获取楼盘列表
     */
    private void getBuildingList(final String projectName) {
        // Fetches the first page of up to 200 buildings filtered by projectName; initView passes
        // an empty name.
        RequestParams params = new RequestParams("http://www.sample.example:20001/app/building/buildList");
        params.addBodyParameter("pageSize", "200");
        params.addBodyParameter("pageNumber", "1");
        params.addBodyParameter("projectName", projectName);
        params.addBodyParameter("seq", "4");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例搜索楼盘:,result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                Gson gson = new Gson();
                                DidanBuildingBean buildingBean = gson.fromJson(result, DidanBuildingBean.class);
                                // Stores the parsed result in the shared
                                // SmurfsApplication.searchBuilding only when its list is
                                // non-empty. Otherwise the previous value stays.
                                if (buildingBean != null && buildingBean.getResult() != null && buildingBean.getResult().getList() != null && buildingBean.getResult().getList().size() > 0) {
                                    LogUtil.e("-------------示例搜索楼盘---数量：" + buildingBean.getResult().getList().size());
                                    SmurfsApplication.searchBuilding = buildingBean;
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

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
