/*
 * Shows and edits the logged-in member's profile: avatar, nickname, phone with SMS verification, a
 * work region, a mailing region and a detailed address. On start it loads the profile, and it also
 * fetches the application-wide province and city lists if they are missing. Network results are
 * handed to mHandler as message codes, and the handler calls the matching UI method. Picking a
 * region runs a chain: picker names go to selectSSQOver, which maps province and city names to
 * ids; getDistrict then fetches that city's districts; getTownListOver maps the district name to
 * an id. selectAddressWhic decides whether this chain fills the work fields or the mailing fields.
 * Submitting validates the form, uploads a compressed avatar first if one was picked, then posts
 * the update and shows a dialog that closes the screen.
 */
package com.norlerix.chdc.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.norlerix.chdc.R;
import com.norlerix.chdc.SmurfsApplication;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanCityBean;
import com.norlerix.chdc.model.DidanUserInfoBean;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.ImageUtils;
import com.norlerix.chdc.utils.StringUtils;
import com.norlerix.chdc.utils.ToastUtlis;
import com.norlerix.chdc.view.CircleView;
import com.norlerix.chdc.view.dialog.DD_TipDialog;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.nanchen.compresshelper.CompressHelper;
import com.zzti.fengongge.imagepicker.PhotoSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.http.body.MultipartBody;
import org.xutils.x;

/**
 * @description 个人中心
 */

public class DidanUserCenterActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_circle_head)
    CircleView imgHead;
    @BindView(R.id.et_nickname)
    EditText etNickName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_apply_status)
    TextView tvApplyStatus;
    @BindView(R.id.tv_select_workspace)
    TextView tvSelectAddressWork;
    @BindView(R.id.tv_select_ems)
    TextView tvSelectAddressEms;
    @BindView(R.id.lay_select_address_work)
    LinearLayout laySelectAddressWork;
    @BindView(R.id.lay_select_address_ems)
    LinearLayout laySelectAddressEms;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.lay_head)
    LinearLayout layHead;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;

    /**
     * Dialog shown after a successful save; it is kept in a field so its own click listener can
     * dismiss it.
     */
    private DD_TipDialog tipDialog;
    /**
     * Compressed copy of the avatar chosen in the photo picker. It stays null until a photo is
     * picked, and clickSubmit uses null to skip the upload step.
     */
    private File filePic = null;
    /**
     * Image path returned by the upload endpoint. It is sent as headImg only when it is non-empty
     * and filePic is set.
     */
    private String resultUrl = "";

    /**
     * Mailing-region names come from the picker and ids from the lookups. An empty id means that
     * level has not been matched.
     */
    private String selectProvinceName_Ems = "";
    private String selectCityName_Ems = "";
    private String selectTownName_Ems = "";
    private String selectProvinceId_Ems = "";
    private String selectCityId_Ems = "";
    private String selectTownId_Ems = "";

    /**
     * Work-region names and ids, filled the same way as the mailing set. doSubmit sends the ids
     * only when all three are non-empty.
     */
    private String selectProvinceName_Work = "";
    private String selectCityName_Work = "";
    private String selectTownName_Work = "";
    private String selectProvinceId_Work = "";
    private String selectCityId_Work = "";
    private String selectTownId_Work = "";
    /**
     * District list for the most recently looked-up city. getDistrict replaces it and
     * getTownListOver reads it.
     */
    private DidanCityBean townList = null;

    /**
     * Selects which field set the picker, the id lookups and the district request use. Its value
     * is read again when each asynchronous step finishes.
     */
    private int selectAddressWhic = 1;//1选择工作区域 2选择邮寄地址

    /**
     * Profile from getUserInfo. It is null until that request succeeds. showUI and doSubmit read
     * its result without checking it, so the submit path guards it in clickSubmit.
     */
    private DidanUserInfoBean userInfoBean = null;

    /**
     * Routes work to UI methods by message code. 0 fills the form after the profile loads, 2
     * resolves picked region names, 3 resolves the district id, and both 1 and 4 submit the form
     * (4 is sent after an avatar upload succeeds).
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://展示信息
                    showUI();
                    break;
                case 1://提交信息
                    doSubmit();
                    break;
                case 2://选择城市结束
                    selectSSQOver();
                    break;
                case 3:
                    getTownListOver();
                    break;
                case 4:
                    doSubmit();
                    break;

            }
        }
    };

    /**
     * Fetches the shared province and city lists when either one is missing. If both are missing,
     * both blocks run, so each request is sent twice. The fetches run in the background, so the
     * lists may still be empty when the user first picks a region.
     */
    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("公司信息");
        if (SmurfsApplication.provinceList == null || SmurfsApplication.provinceList.getResult() == null) {
            getProvince();
            getCity();
        }
        if (SmurfsApplication.cityList == null || SmurfsApplication.cityList.getResult() == null) {
            getProvince();
            getCity();
        }

    }


    /**
     * 页面加载
     *
     * @param savedInstanceState
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Starts the profile request. The form fields are filled later, when that request posts
        // message 0.
        super.initData(savedInstanceState);
        getUserInfo();

    }

    /**
     * Fills the form from userInfoBean. It is reached only through message 0, which is sent only
     * after userInfoBean and its result were checked as non-null. Each field is set only when its
     * value is non-null, so missing data leaves the layout defaults in place.
     */
    private void showUI() {
        //头像
        Glide.with(mContext).load("http://www.app-server.example:20001" + userInfoBean.getResult().getHeadImg()).error(R.mipmap.dd_moremntx).into(imgHead);
        //昵称
        if (userInfoBean.getResult().getNickName() != null) {
            etNickName.setText(userInfoBean.getResult().getNickName());
        }
        //手机号
        if (userInfoBean.getResult().getPhone() != null) {
            etPhone.setText(userInfoBean.getResult().getPhone());
        }
        //工作地址
        if (userInfoBean.getResult().getWprovinceName() != null && userInfoBean.getResult().getWcityName() != null && userInfoBean.getResult().getWtownName() != null) {
            // The work region is shown only when all three names are present, joined with no
            // separator.
            tvSelectAddressWork.setText(userInfoBean.getResult().getWprovinceName() + userInfoBean.getResult().getWcityName() + userInfoBean.getResult().getWtownName());
        }
        //邮寄地址
        if (userInfoBean.getResult().getProvinceName() != null && userInfoBean.getResult().getCityName() != null && userInfoBean.getResult().getTownName() != null) {
            tvSelectAddressEms.setText(userInfoBean.getResult().getProvinceName() + userInfoBean.getResult().getCityName() + userInfoBean.getResult().getTownName());
        }
        //详细地址
        if (userInfoBean.getResult().getAddr() != null) {
            etAddressDetail.setText(userInfoBean.getResult().getAddr());
        }
        //状态
        if (userInfoBean.getResult().getType() != null) {
            // Maps the type code to a status label. Types 2 and 3 get the same label, and any
            // other value leaves the text unchanged.
            if (userInfoBean.getResult().getType().equals("1")) {
                tvApplyStatus.setText("普通公司");
            } else if (userInfoBean.getResult().getType().equals("2")) {
                tvApplyStatus.setText("已认证");
            } else if (userInfoBean.getResult().getType().equals("3")) {
                tvApplyStatus.setText("已认证");
            } else if (userInfoBean.getResult().getType().equals("4")) {
                tvApplyStatus.setText("未认证");
            }
        }

    }

    /**
     * Handles every tappable control on the screen through one listener, dispatching on the view
     * id.
     */
    @OnClick({R.id.lay_select_address_work, R.id.lay_select_address_ems, R.id.btnSubmit, R.id.lay_back, R.id.tv_send_code, R.id.lay_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_select_address_ems://邮件地址
                // Set before the picker opens so that the later asynchronous steps write to the
                // mailing fields.
                selectAddressWhic = 2;
                // Hides the soft keyboard before the picker appears, in case a text field still
                // has focus.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 2);//隐藏键盘
                }
                selectAddress();
                break;
            case R.id.btnSubmit:
                clickSubmit();
                break;
            case R.id.lay_back:
                finish();
                break;
            case R.id.tv_send_code:
                getSMSCode();
                break;
            case R.id.lay_head:
                // Opens the photo selector with request code 111, which onActivityResult matches.
                // It passes 1 under "limit", and onActivityResult reads only the first returned
                // path anyway.
                Intent intent = new Intent(this, PhotoSelectorActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("limit", 1);
                startActivityForResult(intent, 111);
                break;
            case R.id.lay_select_address_work://工作地址
                // Set before the picker opens so that the later asynchronous steps write to the
                // work fields.
                selectAddressWhic = 1;
                InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm1.isActive()) {
                    imm1.hideSoftInputFromWindow(view.getWindowToken(), 2);//隐藏键盘
                }
                selectAddress();
                break;
        }
    }

    /**
     * Seconds left on the SMS resend countdown. It is reset to 60 whenever the countdown ends or
     * the activity is destroyed.
     */
    int time = 60;
    Handler handler = new Handler();
    /**
     * Ticks once per second while the send-code button is disabled. Trace: getSMSCode posts it at
     * once, so time goes 60→59 and shows 59, then it reposts itself every 1000 ms. When time
     * reaches 0, it stops reposting, restores the label and colour, makes the button clickable
     * again and sets time back to 60.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time--;
            if (time <= 0) {
                handler.removeCallbacks(runnable);
                tvSendCode.setText("获取验证码");
                tvSendCode.setClickable(true);
                tvSendCode.setTextColor(getResources().getColor(R.color.colorPrimary));
                time = 60;
            } else {
                tvSendCode.setText(time + "秒后重试");
                handler.postDelayed(runnable, 1000);
                tvSendCode.setTextColor(getResources().getColor(R.color.colorText));
            }
        }
    };

    /**
     * Removes any pending countdown tick so the runnable does not keep rescheduling itself after
     * the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
        tvSendCode.setText("获取验证码");
        tvSendCode.setClickable(true);
        tvSendCode.setTextColor(getResources().getColor(R.color.colorPrimary));
        time = 60;
    }

    /**
     * resultCode is not checked: any result with non-null data and request code 111 is handled. A
     * null data intent returns early.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }

        if (requestCode == 111) {
            // The picker returns its selection as a serialized list under "photos". Only index 0
            // is used: it is shown in the avatar view and compressed into filePic, to be uploaded
            // on submit.
            List<String> paths = (List<String>) data.getExtras().getSerializable("photos");
            LogUtil.e("------------------paths:" + paths.get(0));
            ImageUtils.setImage(paths.get(0), imgHead);
            filePic = CompressHelper.getDefault(this).compressToFile(new File(paths.get(0)));
        }
    }

    /**
     * Sends a verification code to the typed phone number. The number must be non-empty and
     * exactly 11 characters long. The countdown starts before the request, and it keeps running
     * whatever the server replies.
     */
    private void getSMSCode() {
        String phone = etPhone.getText().toString().trim();
        if (phone.length() == 0) {
            ToastUtlis.show(this, "请输入手机号");
            return;
        }
        if (phone.length() != 11) {
            ToastUtlis.show(this, "请输入正确的手机号");
            return;
        }
        // Disabling the button here stops repeated requests until the countdown restores it.
        tvSendCode.setClickable(false);
        handler.post(runnable);
        RequestParams params = new RequestParams("http://www.app-server.example:20001/token/getSMSCode");
        params.addBodyParameter("phone", phone);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例个人中心修改时验证码：" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    // Code 11008 counts as sent. Any other non-empty code shows the server's msg.
                    // An empty code, a parse error or a network error produces no message.
                    if (!StringUtils.isEmpty(code)) {
                        if (code.equals("11008")) {
                            ToastUtlis.show(DidanUserCenterActivity.this, "验证码发送成功");
                        } else {
                            ToastUtlis.show(DidanUserCenterActivity.this, jsonObject.getString("msg"));

                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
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

    //上传图片
    private void uploadPIc(File piFile) {
        // Uploads the avatar as a multipart field named "file", taken from filePic, with the token
        // and Cookie headers. On success it continues the submit through message 4.
        RequestParams params = new RequestParams("http://www.app-server.example:20001/image/imageUpload");
        List<KeyValue> list = new ArrayList<>();
        list.add(new KeyValue("file", filePic));

        MultipartBody body = new MultipartBody(list, "UTF-8");
        params.setMultipart(true);
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        params.setRequestBody(body);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例上传证件照片：" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (!StringUtils.isEmpty(code)) {
                        // Code 0 means success, and "result" holds the stored image path. That
                        // path is saved before message 4 fires, so doSubmit can include it as
                        // headImg.
                        if (code.equals("0")) {
                            resultUrl = jsonObject.getString("result");
                            mHandler.sendEmptyMessage(4);
                        } else {
                            ToastUtlis.show(DidanUserCenterActivity.this, jsonObject.getString("msg"));
                        }
                    } else {
                        // An empty code is reported as an upload failure. A JSON parse error is
                        // only printed, and the submit does not continue.
                        ToastUtlis.show(DidanUserCenterActivity.this, "图片上传失败，请检查网络");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtlis.show(DidanUserCenterActivity.this, "图片上传失败，请检查网络");
            }

            @Override
            public void onCancelled(CancelledException arg0) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Validation order: nickname, then phone presence, then phone length of 11, then that the
     * profile has loaded. A verification code is needed only when the phone changed, then the
     * detail address must be present. The first failing check shows a toast and stops.
     */
    private void clickSubmit() {

        if (etNickName.getText().toString().trim().length() == 0) {
            ToastUtlis.show(this, "请输入昵称");
            return;
        }

        String phone = etPhone.getText().toString().trim();
        if (phone.length() == 0) {
            ToastUtlis.show(this, "请输入手机号");
            return;
        }
        if (phone.length() != 11) {
            ToastUtlis.show(this, "请输入正确的手机号");
            return;
        }
        // The profile must be loaded before submitting, because the phone comparison here and the
        // request built in doSubmit both read userInfoBean.getResult().
        if (userInfoBean == null || userInfoBean.getResult() == null) {
            ToastUtlis.show(this, "获取用户信息失败，请稍后重试");
            return;
        }
        // The stored phone is the baseline. For example, if it is 11 digits and the user leaves it
        // unchanged, no code is asked for and doSubmit sends neither phone nor code.
        if (!phone.equals(userInfoBean.getResult().getPhone())) {
            if (etCode.getText().toString().trim().length() == 0) {
                ToastUtlis.show(this, "请输入验证码");
                return;
            }
        }


        if (etAddressDetail.getText().toString().trim().length() == 0) {
            ToastUtlis.show(this, "请输入邮寄详细地址");
            return;
        }
        //选中了头像文件
        if (filePic==null) {
            // No new avatar means submitting at once. Otherwise the upload runs first, and its
            // success posts message 4, which calls doSubmit.
            doSubmit();
        }else{
            uploadPIc(filePic);
        }

    }

    private void selectAddress() {


        // Builds a three-level picker with the province, city and district preset as defaults.
        // With onlyShowProvinceAndCity(false), the selection callback receives three names at
        // indexes 0, 1 and 2.
        CityPicker cityPicker = new CityPicker.Builder(this)
                .backgroundPop(40)

                .textSize(16)
                .title("地址选择")
                .titleBackgroundColor("#F9F8F8")
                .confirTextColor("#01a580")
                .cancelTextColor("#01a580")
                .province("山东省")
                .city("济南市")
                .district("历下区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();

        //2.显示
        cityPicker.show();

        //3.监听选择点击事件及返回结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            // Stores the picked names in the set chosen by selectAddressWhic, then posts message 2
            // to turn the names into server ids.
            @Override
            public void onSelected(String... citySelected) {

                //省份
                if (selectAddressWhic == 1) {
                    selectProvinceName_Work = citySelected[0];
                    //城市
                    selectCityName_Work = citySelected[1];
                    //区县
                    selectTownName_Work = citySelected[2];


                    mHandler.sendEmptyMessage(2);
                } else {
                    selectProvinceName_Ems = citySelected[0];
                    //城市
                    selectCityName_Ems = citySelected[1];
                    //区县
                    selectTownName_Ems = citySelected[2];


                    mHandler.sendEmptyMessage(2);
                }
            }
        });
    }


    /**
     * Turns the picked province and city names into server ids by scanning the shared lists, then
     * asks for that city's districts. The label is reset to the placeholder first, and each id is
     * cleared before its scan. If any lookup fails, at least one id of the triple stays empty, so
     * doSubmit leaves that region out.
     */
    private void selectSSQOver() {

        if (selectAddressWhic == 1) {
            tvSelectAddressWork.setText("请选择");
            if (SmurfsApplication.provinceList != null && SmurfsApplication.provinceList.getResult() != null) {
                if (SmurfsApplication.cityList != null && SmurfsApplication.cityList.getResult() != null) {

                    selectProvinceId_Work = "";
                    for (int i = 0; i < SmurfsApplication.provinceList.getResult().size(); i++) {
                        // Takes the first entry whose full name is a substring of the picked name.
                        // For example, a picked name of 山东省 matches an entry named 山东 or 山东省. If
                        // no entry matches, the id stays empty and the method stops with a toast.
                        if (selectProvinceName_Work.contains(SmurfsApplication.provinceList.getResult().get(i).getName())) {
                            selectProvinceId_Work = "" + SmurfsApplication.provinceList.getResult().get(i).getId();
                            break;
                        }
                    }
                    if (selectProvinceId_Work.length() == 0) {
                        ToastUtlis.show(this, "选择的省尚未开通");
                        return;
                    }

                    selectCityId_Work = "";
                    // The city lookup scans the whole shared city list, not only the cities of the
                    // matched province. The first city whose name is contained in the picked city
                    // name wins.
                    for (int j = 0; j < SmurfsApplication.cityList.getResult().size(); j++) {
                        if (selectCityName_Work.contains(SmurfsApplication.cityList.getResult().get(j).getName())) {
                            selectCityId_Work = "" + SmurfsApplication.cityList.getResult().get(j).getId();
                            break;
                        }
                    }
                    if (selectCityId_Work.length() == 0) {
                        ToastUtlis.show(this, "选择的市尚未开通");
                        return;
                    }
                    LogUtil.e("-------------------工作区域市的Id：" + selectCityId_Work);
                    //查询选中市的区
                    getDistrict();
                } else {
                    // If a shared list is missing, this refetches both lists and shows a toast.
                    // The user must pick again once the lists have arrived.
                    ToastUtlis.show(this, "获取城市列表，请重试");
                    getProvince();
                    getCity();
                }
            } else {
                ToastUtlis.show(this, "获取省列表失败，请重试");
                getProvince();
                getCity();
            }
        } else {
            tvSelectAddressEms.setText("请选择");
            if (SmurfsApplication.provinceList != null && SmurfsApplication.provinceList.getResult() != null) {
                if (SmurfsApplication.cityList != null && SmurfsApplication.cityList.getResult() != null) {

                    selectProvinceId_Ems = "";
                    for (int i = 0; i < SmurfsApplication.provinceList.getResult().size(); i++) {
                        // The mailing branch matches on each entry's short name, while the work
                        // branch above matches on the full name.
                        if (selectProvinceName_Ems.contains(SmurfsApplication.provinceList.getResult().get(i).getShortName())) {
                            selectProvinceId_Ems = "" + SmurfsApplication.provinceList.getResult().get(i).getId();
                            break;
                        }
                    }
                    if (selectProvinceId_Ems.length() == 0) {
                        ToastUtlis.show(this, "选择的省尚未开通");
                        return;
                    }

                    selectCityId_Ems = "";
                    for (int j = 0; j < SmurfsApplication.cityList.getResult().size(); j++) {
                        if (selectCityName_Ems.contains(SmurfsApplication.cityList.getResult().get(j).getShortName())) {
                            selectCityId_Ems = "" + SmurfsApplication.cityList.getResult().get(j).getId();
                            break;
                        }
                    }
                    if (selectCityId_Ems.length() == 0) {
                        ToastUtlis.show(this, "选择的市尚未开通");
                        return;
                    }
                    LogUtil.e("-------------------邮寄地址市的Id：" + selectCityId_Ems);
                    //查询选中市的区
                    getDistrict();
                } else {
                    ToastUtlis.show(this, "获取城市列表，请重试");
                    getProvince();
                    getCity();
                }
            } else {
                ToastUtlis.show(this, "获取省列表失败，请重试");
                getProvince();
                getCity();
            }
        }

    }

    //获取区列表
    private void getDistrict() {
        // Requests the districts of the selected city with type 1 and pid set to that city's id.
        // The pid comes from the set chosen by selectAddressWhic at the time of the call.
        RequestParams params = new RequestParams("http://www.app-server.example:20001/city/selectCity");
        params.addBodyParameter("type", "1");
        if (selectAddressWhic == 1) {
            params.addBodyParameter("pid", selectCityId_Work);
        } else {
            params.addBodyParameter("pid", selectCityId_Ems);
        }
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例获取所选城市的区：" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (!StringUtils.isEmpty(code)) {
                        if (code.equals("0")) {
                            Gson gson = new Gson();
                            // The whole response is parsed into townList. Message 3 then finishes
                            // the lookup in getTownListOver.
                            townList = gson.fromJson(result, DidanCityBean.class);
                            mHandler.sendEmptyMessage(3);
                        } else {
                            ToastUtlis.show(DidanUserCenterActivity.this, "查询区失败，请检查网络");
                        }
                    } else {
                        ToastUtlis.show(DidanUserCenterActivity.this, "查询区失败，请检查网络");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtlis.show(DidanUserCenterActivity.this, "查询区失败，请检查网络");
            }

            @Override
            public void onCancelled(CancelledException arg0) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Resolves the picked district name against townList, which must be non-empty. Only when a
     * match is found does it show the full province, city and district text. Otherwise the label
     * keeps the placeholder set in selectSSQOver.
     */
    private void getTownListOver() {

        if (townList != null && townList.getResult() != null && townList.getResult().size() > 0) {
            if (selectAddressWhic == 1) {
                LogUtil.e("--------------------工作区域的区名称：" + selectTownName_Work);
                selectTownId_Work = "";
                for (int i = 0; i < townList.getResult().size(); i++) {
                    // Both branches match on the district's full name as a substring of the picked
                    // name. The first match wins, and its id becomes the last member of the
                    // triple.
                    if (selectTownName_Work.contains(townList.getResult().get(i).getName())) {
                        selectTownId_Work = "" + townList.getResult().get(i).getId();
                        LogUtil.e("--------------------包含工作区域的区名称的ID：" + selectTownId_Work);
                        break;
                    }
                }
                if (selectTownId_Work.length() == 0) {
                    ToastUtlis.show(this, "选择的县区尚未开通");
                    return;
                }
                tvSelectAddressWork.setText(selectProvinceName_Work + selectCityName_Work + selectTownName_Work);
            } else {
                LogUtil.e("--------------------邮寄地址的区名称：" + selectTownName_Ems);
                selectTownId_Ems = "";
                for (int i = 0; i < townList.getResult().size(); i++) {
                    if (selectTownName_Ems.contains(townList.getResult().get(i).getName())) {
                        selectTownId_Ems = "" + townList.getResult().get(i).getId();
                        LogUtil.e("--------------------包含邮寄地址的区名称的ID：" + selectTownId_Ems);
                        break;
                    }
                }
                if (selectTownId_Ems.length() == 0) {
                    ToastUtlis.show(this, "选择的县区尚未开通");
                    return;
                }
                tvSelectAddressEms.setText(selectProvinceName_Ems + selectCityName_Ems + selectTownName_Ems);
            }

        } else {
            ToastUtlis.show(this, "查询县区失败，请检查网络");
        }


    }


    private void doSubmit() {

        // Sends the profile update with the token and Cookie headers. The member id comes from the
        // shared login data. Nickname, detail address and a combined address are always sent; the
        // other fields are added only under the conditions below.
        RequestParams params = new RequestParams("http://www.app-server.example:20001/app/member/updateMemberInfo");
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        String phone = etPhone.getText().toString().trim();
        String nickName = etNickName.getText().toString().trim();
        String addr = etAddressDetail.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        //用户id
        params.addBodyParameter("id", SmurfsApplication.loginBean.getResult().getAccount().getId() + "");
        //用户头像
        if (filePic != null&&resultUrl.length()>0) {
            // headImg is added only when a photo was picked and the upload returned a non-empty
            // path.
            params.addBodyParameter("headImg", resultUrl);
        }
        params.addBodyParameter("nickName", nickName);
        // Phone and code are sent only when the phone differs from the loaded one, which matches
        // the check in clickSubmit.
        if (!phone.equals(userInfoBean.getResult().getPhone())) {
            params.addBodyParameter("phone", phone);
            params.addBodyParameter("code", code);
        }
        // Each region is sent only when all three of its ids resolved, so a partly resolved pick
        // sends nothing for that region.
        if (selectProvinceId_Ems.length() > 0 && selectCityId_Ems.length() > 0 && selectTownId_Ems.length() > 0) {
            params.addBodyParameter("provinceId", selectProvinceId_Ems);
            params.addBodyParameter("cityId", selectCityId_Ems);
            params.addBodyParameter("townId", selectTownId_Ems);
        }

        if (selectProvinceId_Work.length() > 0 && selectCityId_Work.length() > 0 && selectTownId_Work.length() > 0) {
            params.addBodyParameter("wprovinceId", selectProvinceId_Work);
            params.addBodyParameter("wcityId", selectCityId_Work);
            params.addBodyParameter("wtownId", selectTownId_Work);
        }
        //详细地址
        params.addBodyParameter("addr", addr);
        //邮寄地址全部
        String region = selectProvinceName_Ems + selectCityName_Ems + selectTownName_Ems;
        // The combined address is the region text plus the detail address. If the mailing ids are
        // not all resolved and the loaded profile has all three names, the loaded names are used
        // instead. For example, with loaded names A, B, C, no new pick and detail D, the address
        // sent is ABCD.
        if (!(selectProvinceId_Ems.length() > 0 && selectCityId_Ems.length() > 0 && selectTownId_Ems.length() > 0)
                && userInfoBean.getResult().getProvinceName() != null && userInfoBean.getResult().getCityName() != null && userInfoBean.getResult().getTownName() != null) {
            region = userInfoBean.getResult().getProvinceName() + userInfoBean.getResult().getCityName() + userInfoBean.getResult().getTownName();
        }
        params.addBodyParameter("address", region + addr);

        // Cookie handling in the HTTP library is switched off; the Cookie header set above is sent
        // instead.
        params.setUseCookie(false);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------修改个人资料：result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        LogUtil.e("-------------------修改个人资料code：" + code);
                        if (!StringUtils.isEmpty(code)) {
                            // Code 0 opens the success dialog. Other codes show the server's msg.
                            // An empty body or an empty code shows a generic failure toast.
                            if (code.equals("0")) {
                                showDilog();
                            } else {
                                ToastUtlis.show(DidanUserCenterActivity.this, jsonObject.getString("msg"));
                            }
                        } else {
                            ToastUtlis.show(DidanUserCenterActivity.this, "提交失败，请检查网络");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtil.e("-------------------修改个人资料json解析异常：" + e.toString());
                    }
                } else {
                    ToastUtlis.show(DidanUserCenterActivity.this, "提交失败，请检查网络");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtlis.show(DidanUserCenterActivity.this, "提交失败，请检查网络");
            }

            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //获取用户信息详情
    private void getUserInfo() {

        // Loads the current member's profile with only the token and Cookie headers; no id
        // parameter is sent. Success ends in message 0.
        RequestParams params = new RequestParams("http://www.app-server.example:20001/app/member/selectById");
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        params.setUseCookie(false);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例获取用户信息详情：" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        LogUtil.e("-------------------示例获取用户信息详情code：" + code);
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {

                                // A Gson failure is caught here. userInfoBean then stays at its
                                // earlier value, and the null check below decides whether message
                                // 0 is sent.
                                try {
                                    Gson gson = new Gson();
                                    userInfoBean = gson.fromJson(result, DidanUserInfoBean.class);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (userInfoBean != null && userInfoBean.getResult() != null) {
                                    mHandler.sendEmptyMessage(0);
                                } else {
                                    LogUtil.e("-------------------示例获取用户信息详情:null");
                                }

                            } else {
                                ToastUtlis.show(DidanUserCenterActivity.this, jsonObject.getString("msg"));
                            }
                        } else {
                            LogUtil.e("-------------------示例获取用户信息详情code：" + code);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtil.e("-------------------示例获取用户信息详情json解析异常：" + e.toString());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtlis.show(DidanUserCenterActivity.this, "获取用户信息失败，请检查网络");
            }

            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //弹框
    private void showDilog() {
        // Builds a non-cancelable dialog, so it can only be left through its button.
        tipDialog = new DD_TipDialog(mContext, "提示", "保存成功", new DD_TipDialog.DialogListener() {
            @Override
            public void onclick(View view) {
                // Only the default_cannel button is handled: it dismisses the dialog and closes
                // the activity. Clicks with any other id do nothing.
                switch (view.getId()) {
                    case R.id.default_cannel:
                        tipDialog.dismiss();
                        finish();
                        break;
                }
            }
        });
        tipDialog.setCancelable(false);
        tipDialog.show();
    }

    /**
     * Fetches provinces with type 1 and no pid, then stores them in the shared provinceList used
     * by selectSSQOver. The list is replaced only on code 0 with a parse that succeeds. Other
     * codes and network errors are ignored, so the last good list is kept.
     */
    private void getProvince() {
        RequestParams params = new RequestParams("http://www.app-server.example:20001/city/selectCity");
        params.addHeader("token", FinalContent.TOKE);
        params.addBodyParameter("type", "1");
        params.addHeader("Cookie", FinalContent.COOKIE);
        params.setUseCookie(false);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例获取省：result:" + result.length());
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        LogUtil.e("-------------------示例获取省code：" + code);
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                try {
                                    Gson gson = new Gson();
                                    SmurfsApplication.provinceList = gson.fromJson(result, DidanCityBean.class);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        } else {
                            LogUtil.e("-------------------示例获取省code：" + code);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtil.e("-------------------示例获取省json解析异常：" + e.toString());
                    }
                }
            }

            // Failures are silent here. selectSSQOver detects the missing list later and retries.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Fetches cities with type 2 into the shared cityList. It has the same replace-only-on-success
     * rule as getProvince.
     */
    private void getCity() {
        RequestParams params = new RequestParams("http://www.app-server.example:20001/city/selectCity");
        params.addHeader("token", FinalContent.TOKE);
        // Type 2 with no pid asks for every city at once, which is why selectSSQOver scans the
        // full list.
        params.addBodyParameter("type", "2");
        params.addHeader("Cookie", FinalContent.COOKIE);
        params.setUseCookie(false);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例获取城市：result:" + result.length());
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        LogUtil.e("-------------------示例获取城市code：" + code);
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                try {
                                    Gson gson = new Gson();
                                    SmurfsApplication.cityList = gson.fromJson(result, DidanCityBean.class);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        } else {
                            LogUtil.e("-------------------示例获取城市code：" + code);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtil.e("-------------------示例获取城市json解析异常：" + e.toString());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * Returns the layout resource used for this screen.
     */
    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_usercenter_didan;
    }
}
