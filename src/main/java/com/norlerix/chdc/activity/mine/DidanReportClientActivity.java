/*
 * Collects a customer report (name, phone, sex, optional agent details, viewing method, note and
 * one or more chosen buildings), validates it, and posts one JSON object per building to the
 * customer insert endpoint. initView reads the customer and building that initData takes from the
 * Intent. A passed customer switches the screen to a locked repeat-report mode, and a passed
 * building seeds the list. listBuilding is shared by the adapter, the row-click and delete
 * callbacks, and onActivityResult, which appends new buildings or updates their viewing times.
 * Server replies go through mHandler, which shows a success dialog or a failure toast and then
 * closes the screen.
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
import com.norlerix.chdc.model.DidanReportCustomerBean;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.RegexUtils;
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

// 报备客户
public class DidanReportClientActivity extends BaseActivity  implements DidanReportAddBuildAdapter.AddReportBuildClickInterface {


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
    // 客户姓名
    @BindView(R.id.et_name)
    EditText etName;
    // 客户电话
    @BindView(R.id.et_bankname)
    EditText etPhone;
    // 经纪人姓名
    @BindView(R.id.et_agentname)
    EditText etAgentName;
    // 经纪人电话
    @BindView(R.id.et_agentphone)
    EditText etAgentPhone;

    @BindView(R.id.radioGroupId1)
    RadioGroup radioGroup;

    @BindView(R.id.buttonId1)
    RadioButton buttonId1;
    @BindView(R.id.buttonId2)
    RadioButton buttonId2;
    // 二次报备指定置业顾问带看
    @BindView(R.id.tv_looktype)
    TextView tvLookType;

    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.et_note)
    EditText etNote;



    /**
     * Sent as the sex field. It starts as "1", so a first report where neither tab is tapped is
     * sent as male. Only the two tabs and initView change it.
     */
    private String isMale = "1";// 客户性别(男、女),1为男，2为女
    // 客户详情
    private DidanReportCustomerBean.Result.ReportCustomer reportCustomer = null;

    // 传入的楼盘
    private DidanBuildingBean.Result.Build build = null;


    /**
     * Kept in a field so that the dialog's own click listener can dismiss it.
     */
    private DD_TipDialog tipDialog;




    // 楼盘列表适配器
    private DidanReportAddBuildAdapter adapter = new DidanReportAddBuildAdapter();
    // 已选择的楼盘列表
    private List<DidanBuildingBean.Result.Build> listBuilding = new ArrayList<>();




    //创建Handler对象
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {

        // Every message first hides the loading dialog. what 0 means the server accepted the
        // report and shows the success dialog. what 1 covers an empty reply, a missing code or a
        // body that cannot be parsed; it shows a toast and finishes the activity.
        @Override
        public void handleMessage(Message msg) {
            dismissLoadingDialog();
            switch (msg.what) {
                case 0:
                    showDilog();
                    break;
                case 1:
                    ToastUtlis.show(DidanReportClientActivity.this, "报备失败");
                    finish();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_report_didan;
    }

    /**
     * Uses reportCustomer and build as set by initData. When both are null, the screen shows the
     * first-report title with an empty building list.
     */
    @Override
    protected void initView() {
        super.initView();

        // Repeat report: name, phone and sex are copied from the existing customer and locked, so
        // they are sent unchanged.
        if(reportCustomer != null){
            tvTitle.setText("再次报备");
            etName.setText(reportCustomer.getName());
            etName.setEnabled(false);
            etPhone.setText(reportCustomer.getPhone());
            etPhone.setEnabled(false);
            // Any sex value other than "1" selects the female styling and sets isMale to "2".
            if(reportCustomer.getSex().equals("1")){
                tvMale.setTextColor(getResources().getColor(R.color.white));
                tvMale.setBackgroundResource(R.drawable.shape_a);
                tvFemale.setTextColor(getResources().getColor(R.color.colorGrey));
                tvFemale.setBackgroundResource(R.drawable.shape_b);
            }else{
                isMale = "2";
                tvMale.setTextColor(getResources().getColor(R.color.colorGrey));
                tvMale.setBackgroundResource(R.drawable.shape_a_2);
                tvFemale.setTextColor(getResources().getColor(R.color.white));
                tvFemale.setBackgroundResource(R.drawable.shape_b_2);
            }
            tvMale.setEnabled(false);
            tvFemale.setEnabled(false);

            // Guest status "3" hides the viewing-method radio buttons and shows the fixed label
            // instead. clickSubmit forces receiveType to "1" for this status, so no radio choice
            // is needed.
            if(reportCustomer.getGuestStatus().equals("3")){
                radioGroup.setVisibility(View.GONE);
                buttonId1.setVisibility(View.GONE);
                buttonId2.setVisibility(View.GONE);
                tvLookType.setVisibility(View.VISIBLE);
            }

        }else{
            tvTitle.setText("报备客户");
        }

        // 楼盘列表
        adapter.setAddReportBuildClickInterface(this);
        listView.setAdapter(adapter);
        // Tapping a row reopens the add-building screen with that building under request code 1.
        // The returned lookTime is then merged back by id in onActivityResult.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DidanBuildingBean.Result.Build mbuild = listBuilding.get(position);
                Intent it = new Intent(DidanReportClientActivity.this,DidanReportClientAddBuildActivity.class);
                it.putExtra("Build", mbuild);
                startActivityForResult(it, 1);
            }
        });

        // Loads buildings in the background only when the app-wide cache is empty. The result is
        // stored in SmurfsApplication.searchBuilding and is not put into this screen's list.
        if(SmurfsApplication.searchBuilding == null){
            getBuildingList("");
        }


        // A building passed in by the caller becomes the first row. Because build is set,
        // clickSubmit then requires every row to have a viewing time.
        if(build != null){
            listBuilding.add(build);
            adapter.setData(listBuilding);
            adapter.notifyDataSetChanged();

        }





    }

    /**
     * Both extras are optional; an absent extra leaves its field null.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        reportCustomer = (DidanReportCustomerBean.Result.ReportCustomer) getIntent().getSerializableExtra("ReportCustomer");
        // 传入的楼盘
        build = (DidanBuildingBean.Result.Build) getIntent().getSerializableExtra("Build");
    }

    @OnClick({R.id.lay_back, R.id.tv_submit, R.id.tv_male, R.id.tv_female, R.id.lay_add_build, R.id.tv_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                clickSubmit();
                break;
            case R.id.lay_back:
                finish();
                break;
            // The two sex tabs are restyled by hand: the chosen one gets white text and its own
            // drawable, the other gets grey text. isMale records the choice.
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
            // Request code 0 marks a new building; onActivityResult appends whatever comes back.
            case R.id.lay_add_build:
                Intent it = new Intent(DidanReportClientActivity.this,DidanReportClientAddBuildActivity.class);
                startActivityForResult(it, 0);
                break;
           // Opens the verify list with BuildId "-1" and expects no result back.
           case R.id.tv_history:
                Intent it1 = new Intent(DidanReportClientActivity.this,DidanBuildingVerifyListActivity.class);
               it1.putExtra("BuildId", "-1");
               startActivity(it1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both branches accept only resultCode 1 and read a Serializable "build" extra. Any other
     * result code leaves the list untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Appends without a duplicate check. Picking the same building twice adds two rows, and
        // later two JSON entries.
        if ((requestCode == 0) && (resultCode == 1)) {
            // 新增楼盘
            DidanBuildingBean.Result.Build itemBuilding = (DidanBuildingBean.Result.Build) data.getSerializableExtra("build");
            listBuilding.add(itemBuilding);
            adapter.setData(listBuilding);
            adapter.notifyDataSetChanged();

        }else if ((requestCode == 1) && (resultCode == 1)) {
            // 更新带看时间
            DidanBuildingBean.Result.Build itemBuilding = (DidanBuildingBean.Result.Build) data.getSerializableExtra("build");
            // Matches by id and copies only the viewing time. For example, returning id 7 updates
            // the lookTime of the row whose id is 7. If no row matches, nothing changes.
            for(int i = 0; i < listBuilding.size(); i++){
                if(listBuilding.get(i).getId() == itemBuilding.getId()){
                    listBuilding.get(i).setLookTime(itemBuilding.getLookTime());
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Called from the adapter's delete action. Removes the item from the shared list by object
     * equality and then refreshes the view.
     */
    @Override
    public void onClickDelete(DidanBuildingBean.Result.Build item) {
        listBuilding.remove(item);
        adapter.setData(listBuilding);
        adapter.notifyDataSetChanged();
    }


    // 验证
    private void clickSubmit(){
        // Checks run in a fixed order and stop at the first failure with a single toast.
        String name = etName.getText().toString().trim();
        if (name.length() == 0) {
            ToastUtlis.show(DidanReportClientActivity.this, "请输入客户姓名");
            return;
        }

        String phone = etPhone.getText().toString().trim();
        if (phone.length() == 0) {
            ToastUtlis.show(DidanReportClientActivity.this, "请输入客户电话");
            return;
        }

        // Exactly 11 characters are required, and * characters count. For example, "138****1234"
        // passes this step.
        if(phone.length() != 11) {
            ToastUtlis.show(DidanReportClientActivity.this, "请输入的正确的客户电话");
            return;
        }

        // A phone that is not a valid full mobile number is treated as masked. After every * is
        // removed, only digits may remain ("138****1234" becomes "1381234"). The phone is still
        // rejected if any chosen building has install "1", which requires the full number.
        if(RegexUtils.validateMobilePhone(phone) != true) {
            // 检查是否有楼盘要求完整电话
            String  buildingName = "";
            boolean checkSuccess = false;
            // 去除*号
            String temp = phone.replaceAll("\\*","");
            LogUtil.e("----------------------temp:" + temp);

            if(RegexUtils.isNumber(temp) != true){
                ToastUtlis.show(DidanReportClientActivity.this, "客户电话只能包含*和数字");
                return;
            }
            for(int i = 0; i < listBuilding.size(); i++){
                if(listBuilding.get(i).getInstall() != null && listBuilding.get(i).getInstall().equals("1")){
                    buildingName = listBuilding.get(i).getProjectName();
                    checkSuccess = true;
                    break;
                }
            }
            if(checkSuccess){
                ToastUtlis.show(DidanReportClientActivity.this, buildingName + "需要输入完整电话");
                return;
            }

        }

        // Agent name and phone are optional. The agent phone is checked for length only when it is
        // filled in.
        String agentName = etAgentName.getText().toString().trim();
        if (agentName.length() == 0) {
            agentName = "";
        }

        String agentPhone = etAgentPhone.getText().toString().trim();
        if (agentPhone.length() == 0) {
            agentPhone = "";
        }else if (agentPhone.length() != 11) {
            ToastUtlis.show(DidanReportClientActivity.this, "请输入的正确的经纪人电话");
            return;
        }


        // 带看方式
        String receiveType = "";
        // On a repeat report with status "3", receiveType is forced to "1". Otherwise the checked
        // radio button gives "1" or "2". With no button checked, receiveType stays empty and the
        // form is rejected.
        if(reportCustomer != null){
            if(reportCustomer.getGuestStatus().equals("3")){
                // 指定给置业顾问带看
                receiveType = "1";
            }else{
                // 一般二次报备
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.buttonId1:
                        receiveType = "1";
                        break;
                    case R.id.buttonId2:
                        receiveType = "2";
                        break;
                }
            }
        }else{
            // 一般第一次报备
            switch (radioGroup.getCheckedRadioButtonId()) {
                case R.id.buttonId1:
                    receiveType = "1";
                    break;
                case R.id.buttonId2:
                    receiveType = "2";
                    break;
            }
        }




        if( receiveType.length()== 0) {
            ToastUtlis.show(DidanReportClientActivity.this, "请选择带看方式");
            return;
        }

        String note = etNote.getText().toString().trim();
        if(note.length() == 0){
            note = "";
        }

        // The building list is checked only after all the text fields, so an empty list is
        // reported last.
        if(listBuilding.size() == 0){
            ToastUtlis.show(DidanReportClientActivity.this, "请选择楼盘");
            return;
        }

        // 从楼盘进入时每个楼盘都需要设置带看时间
        if(build != null){
            // Only when the screen was opened with a passed building must every row have a
            // non-zero lookTime. Otherwise rows with a zero time are sent as they are.
            boolean checkSuccess = false;
            for(int i = 0; i < listBuilding.size(); i++){
                if(listBuilding.get(i).getLookTime() == 0){
                    checkSuccess = true;
                    ToastUtlis.show(DidanReportClientActivity.this, "请设置的带看时间");
                    break;
                }
            }
            if(checkSuccess){
                return;
            }
        }

        // Each object repeats the same customer fields and differs only in guestTime and
        // buildingId. If a put throws, that object is logged and skipped, so the array can be
        // shorter than the list.
        JSONArray array = new JSONArray();
        for(int i = 0; i < listBuilding.size(); i++){
            JSONObject obj = new JSONObject();
            try
            {
                // 客户姓名
                obj.put("name", name);
                // 客户电话
                obj.put("phone", phone);
                // 经纪人姓名
                obj.put("managerName", agentName);
                // 经纪人电话
                obj.put("managerPhone", agentPhone);
                obj.put("secret", "1");
                // 带看方式
                obj.put("receiveType", receiveType);
                // 客户性别,1为男，2为女
                obj.put("sex", isMale);
                // 备注
                obj.put("note",note);
                // 意向时间
                obj.put("guestTime", listBuilding.get(i).getLookTime());
                // 意向楼盘
                obj.put("buildingId", listBuilding.get(i).getId());
                array.put(obj);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        doSubmit(array.toString());
    }


    // 提交报备客户
    private void doSubmit(String list) {
        // Posts the JSON array as the form field customerBOList, with token and cookie headers
        // from FinalContent. A repeat report also sends the existing customer's id, which is the
        // only difference from a first report on this request.
        showLoadingDialog("正在提交...");
        RequestParams params = new RequestParams("http://www.report-host.example:20001/api/customer/insertCustomer");
        params.addBodyParameter("customerBOList",list);
        // 二次报备
        if(reportCustomer != null){
            params.addBodyParameter("id",reportCustomer.getId() + "");
            LogUtil.e("-------------二次报备");
        }
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();
                LogUtil.e("-------------提交报备客户:result" + result);
                // Code "0" triggers the success path through the handler. Any other non-empty code
                // shows the server's msg and keeps the screen open for edits. A missing code
                // throws JSONException, and like an empty code or an empty reply it sends what 1,
                // which shows a toast and finishes.
                if (!TextUtils.isEmpty(result)) {
                    JSONObject demoJson = null;
                    try {
                        demoJson = new JSONObject(result);
                        String code = demoJson.getString("code");
                        if(!StringUtils.isEmpty(code)){
                            if(code.equals("0")){
                                mHandler.sendEmptyMessage(0);
                            }else{
                                String msgError = demoJson.getString("msg");
                                ToastUtlis.show(DidanReportClientActivity.this, msgError);
                            }
                        }else{
                            mHandler.sendEmptyMessage(1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mHandler.sendEmptyMessage(1);
                    }
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }
            // A network error only shows a toast; the screen stays open so the user can submit
            // again.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissLoadingDialog();
                ToastUtlis.show(DidanReportClientActivity.this, "报备失败");
            }
            @Override
            public void onCancelled(CancelledException cex) {
            }
            // Runs after success, error or cancel, so the loading dialog is also hidden on cancel,
            // where no other callback hides it.
            @Override
            public void onFinished() {
                dismissLoadingDialog();
            }
        });
    }





    /**
     * The dialog cannot be cancelled. Only the button with id default_cannel closes it and then
     * finishes the activity; other clicks do nothing.
     */
    private void showDilog() {
        tipDialog = new DD_TipDialog(mContext, "提示", "报备成功",new DD_TipDialog.DialogListener() {
            @Override
            public void onclick(View view) {
                switch (view.getId()) {
                    case R.id.default_cannel:
                        tipDialog.dismiss();
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
        tipDialog.setCancelable(false);
        tipDialog.show();
    }


    // 楼盘列表
    private void getBuildingList(String buildName) {
        // Requests page 1 of up to 200 buildings for the given name. Any failure, a non-zero code
        // or an empty list leaves the cache as it was, and nothing is shown to the user.
        RequestParams params = new RequestParams("http://www.report-host.example:20001/app/building/buildList");
        params.addBodyParameter("pageSize", "200");
        params.addBodyParameter("pageNumber", "1");
        params.addBodyParameter("projectName", buildName);
        params.addBodyParameter("seq", "4");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------星海搜索楼盘:" +
                        ",result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    JSONObject demoJson = null;
                    try {
                        demoJson = new JSONObject(result);
                        String code = demoJson.getString("code");
                        if(!StringUtils.isEmpty(code)){
                            if(code.equals("0")){
                                Gson gson = new Gson();
                                DidanBuildingBean buildBean = gson.fromJson(result, DidanBuildingBean.class);
                                // Only a non-empty list replaces the cache. An empty result leaves
                                // searchBuilding null, so the request runs again the next time
                                // this screen opens.
                                if(buildBean != null && buildBean.getResult() != null && buildBean.getResult().getList() != null && buildBean.getResult().getList().size() > 0){
                                    LogUtil.e("-------------星海搜索楼盘---数量：" + buildBean.getResult().getList().size());
                                    SmurfsApplication.searchBuilding = buildBean;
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
            public void onCancelled(CancelledException cex) {
            }
            @Override
            public void onFinished() {
            }
        });
    }

}
