/*
 * Collects a company certification request (a name, a province/city/district chosen in a wheel
 * picker, a detail address and one photo) and posts it to the server. Region names from the picker
 * become server ids by matching them against province and city lists cached in static
 * SmurfsApplication fields, plus a district list fetched for the matched city. Network callbacks
 * hand work back through mHandler message codes: 2 matches province and city, 3 matches the
 * district, and 4 (or 1) sends the form. Submitting first uploads the compressed photo and stores
 * the returned value in resultUrl. Only then is the form posted, using the selection ids held in
 * the fields.
 */
package com.norlerix.chdc.activity.mine;

import android.content.Context;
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

import com.google.gson.Gson;
import com.norlerix.chdc.R;
import com.norlerix.chdc.SmurfsApplication;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanCityBean;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.ImageUtils;
import com.norlerix.chdc.utils.StringUtils;
import com.norlerix.chdc.utils.ToastUtlis;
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
 * @Function: 滴单申请
 */

public class DidanApplyActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lay_select_address_ems)
    LinearLayout laySelectAddress;
    @BindView(R.id.tv_select_bank)
    TextView tvSelectAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_address_detail)
    EditText etAddress;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.lay_pic)
    LinearLayout layPic;
    /**
     * Compressed copy of the chosen photo. It stays null until onActivityResult runs, and
     * clickSubmit refuses to continue while it is null.
     */
    private File filePic = null;
    /**
     * Value returned by the image upload and sent by doSubmit as certificateImg, so it only means
     * something after a successful upload.
     */
    private String resultUrl = "";
    /**
     * These hold the names returned by the picker. The Id fields below hold the matched server ids
     * as strings, and an empty id means that level's match failed.
     */
    private String selectProvince = "";
    private String selectCity = "";
    private String selectDistrict = "";
    private String selectProvinceId = "";
    private String selectCityId = "";
    private String selectDistrictId = "";
    /**
     * District list for the most recently matched city. Each getDistrict success replaces it, and
     * getDistrictOver reads it.
     */
    private DidanCityBean districtList = null;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_apply_didan;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("公司认证");
        // When either cached list is missing, both lists are requested again. If both are missing,
        // both blocks run and each request goes out twice. Replies arrive asynchronously, so the
        // lists may not be ready when the user first picks an address.
        if (SmurfsApplication.provinceList == null || SmurfsApplication.provinceList.getResult() == null) {
            getProvince();
            getCity();
        }
        if (SmurfsApplication.cityList == null || SmurfsApplication.cityList.getResult() == null) {
            getProvince();
            getCity();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    /**
     * lay_back and btnSubmit have no field in the activity and are reached only through this
     * handler.
     */
    @OnClick({R.id.lay_back, R.id.btnSubmit, R.id.lay_select_address_ems, R.id.lay_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
            case R.id.btnSubmit:
                clickSubmit();
                break;
            case R.id.lay_select_address_ems://选择地址
                // Hides the soft keyboard, which may still be open from the name or address field,
                // before the picker popup appears.
                InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                //得到InputMethodManager的实例
                if (inputManager.isActive()) {
                    //如果开启
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), 2);
                    //关闭软键盘
                }
                selectAddress();

                break;
            case R.id.lay_pic://选择图片
                Intent pictureIntent = new Intent(this, PhotoSelectorActivity.class);
                pictureIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // A limit of 1 asks the picker for a single photo. Request code 111 is the value
                // onActivityResult checks to recognise the reply.
                pictureIntent.putExtra("limit", 1);
                startActivityForResult(pictureIntent, 111);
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
        // resultCode is not checked, so any returned Intent with code 111 is treated as a
        // selection. Only the first path is used. It is shown in imgPic, and its compressed copy
        // becomes filePic, which is what gets uploaded.
        if (data != null && requestCode == 111) {//返回图片列表
            List<String> pathList = (List<String>) data.getExtras().getSerializable("photos");
            LogUtil.e("------------------paths:" + pathList.get(0));
            ImageUtils.setImage(pathList.get(0), imgPic);
            filePic = CompressHelper.getDefault(this).compressToFile(new File(pathList.get(0)));
        }
    }

    /**
     * 上传图片
     */
    private void uploadPIc(File file) {
        // Sends the file as one multipart part named "file", with token and Cookie headers from
        // FinalContent. On code "0" the result string becomes resultUrl and message 4 makes
        // mHandler call doSubmit on the UI thread. Any other code shows the server's msg, and an
        // empty code or a transport error shows a network toast.
        RequestParams params = new RequestParams("http://api.example:20001/image/imageUpload");
        List<KeyValue> paramsPic = new ArrayList<KeyValue>();
        paramsPic.add(new KeyValue("file", file));
        MultipartBody body = new MultipartBody(paramsPic, "UTF-8");
        params.setMultipart(true);
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        params.setRequestBody(body);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例上传证件照片：" + result);
                try {
                    JSONObject objResult = new JSONObject(result);
                    // getString also returns a numeric code as text, so both 0 and "0" match. A
                    // missing code throws JSONException, which is only printed, so the user sees
                    // nothing.
                    String code = objResult.getString("code");
                    if (!StringUtils.isEmpty(code)) {
                        if (code.equals("0")) {
                            resultUrl = objResult.getString("result");
                            mHandler.sendEmptyMessage(4);
                        } else {
                            ToastUtlis.show(DidanApplyActivity.this, objResult.getString("msg"));
                        }
                    } else {
                        ToastUtlis.show(DidanApplyActivity.this, "图片上传失败，请检查网络");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtlis.show(DidanApplyActivity.this, "图片上传失败，请检查网络");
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
     * 提交申请
     */
    private void clickSubmit() {
        // Checks run in this order and stop at the first failure, so only one toast appears. The
        // address label stays at the placeholder unless getDistrictOver matched all three ids, so
        // this check also guarantees the ids are set. Passing every check starts only the upload;
        // the form itself is sent from the upload's success path.
        if (etName.getText().toString().trim().length() == 0) {
            ToastUtlis.show(this, "请输入公司全称+经纪人姓名");
            return;
        }
        if (tvSelectAddress.getText().toString().trim().equals("请选择")) {
            ToastUtlis.show(this, "请选择地址");
            return;
        }
        if (etAddress.getText().toString().trim().length() == 0) {
            ToastUtlis.show(this, "请输入详细地址");
            return;
        }
        if (filePic == null) {
            ToastUtlis.show(this, "请上传图片");
            return;
        }
        uploadPIc(filePic);
    }

    /**
     * 选择地址
     */
    private void selectAddress() {
        // The picker opens preset to the given province, city and district. Only the province
        // wheel wraps around, and all three levels are shown, so onSelected receives three names.
        CityPicker cityPickerView = new CityPicker.Builder(this)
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
        cityPickerView.show();
        //监听方法，获取选择结果
        cityPickerView.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                selectProvince = citySelected[0];
                //城市
                selectCity = citySelected[1];
                //区县
                selectDistrict = citySelected[2];

                // Message 2 makes mHandler run selectCityOver, which maps these names to ids.
                mHandler.sendEmptyMessage(2);
            }
        });

    }

    /**
     * 匹配所选省、市的id，再根据城市id查询区
     */
    private void selectCityOver() {
        // The label is reset first, so any early return below leaves it at the placeholder.
        // clickSubmit then rejects the form until a full match succeeds.
        tvSelectAddress.setText("请选择");
        // If a cached list is missing, both lists are requested again, and the user has to pick
        // again once they arrive.
        if (SmurfsApplication.provinceList == null || SmurfsApplication.provinceList.getResult() == null) {
            ToastUtlis.show(this, "查询省份失败，请重试");
            getProvince();
            getCity();
            return;
        }
        if (SmurfsApplication.cityList == null || SmurfsApplication.cityList.getResult() == null) {
            ToastUtlis.show(this, "查询城市列表失败，请重试");
            getProvince();
            getCity();
            return;
        }

        selectProvinceId = "";
        // Matching is by containment: the first entry whose short name appears inside the picked
        // name wins. For example, a picked "山东省" matches an entry whose short name is "山东", and
        // that entry's id is used. List order decides when several short names fit.
        for (int index = 0; index < SmurfsApplication.provinceList.getResult().size(); index++) {
            if (selectProvince.contains(SmurfsApplication.provinceList.getResult().get(index).getShortName())) {
                selectProvinceId = SmurfsApplication.provinceList.getResult().get(index).getId() + "";
                break;
            }
        }
        if (selectProvinceId.length() == 0) {
            ToastUtlis.show(this, "选择的省尚未开通");
            return;
        }

        selectCityId = "";
        // Cities use the same containment rule against the whole cached city list, which is not
        // narrowed by the matched province id.
        for (int index = 0; index < SmurfsApplication.cityList.getResult().size(); index++) {
            if (selectCity.contains(SmurfsApplication.cityList.getResult().get(index).getShortName())) {
                selectCityId = SmurfsApplication.cityList.getResult().get(index).getId() + "";
                break;
            }
        }
        if (selectCityId.length() == 0) {
            ToastUtlis.show(this, "选择的市尚未开通");
            return;
        }
        LogUtil.e("-------------------市的Id：" + selectCityId);
        // Districts are fetched per city, with selectCityId sent as pid.
        getDistrict();
    }

    /**
     * Created as the activity is constructed, so it posts to the UI thread that built the
     * activity. The network callbacks use it to continue the flow. Codes 1 and 4 submit, 2 matches
     * province and city, and 3 matches the district; other codes are ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    doSubmit();
                    break;
                case 2:
                    selectCityOver();
                    break;
                case 3:
                    getDistrictOver();
                    break;
                case 4:
                    doSubmit();
                    break;
            }
        }
    };

    /**
     * 匹配所选区的id
     */
    private void getDistrictOver() {
        // A missing or empty result counts as a failed lookup, and the label stays at the
        // placeholder set in selectCityOver.
        if (districtList == null || districtList.getResult() == null || districtList.getResult().size() <= 0) {
            ToastUtlis.show(this, "查询市区失败，请检查网络");
            return;
        }
        selectDistrictId = "";
        for (int index = 0; index < districtList.getResult().size(); index++) {
            // This uses the same containment rule. For example, a picked "历下区" matches an entry
            // whose short name is "历下".
            if (selectDistrict.contains(districtList.getResult().get(index).getShortName())) {
                selectDistrictId = districtList.getResult().get(index).getId() + "";
                break;
            }
        }
        if (selectDistrictId.length() == 0) {
            ToastUtlis.show(this, "选择的城区尚未开通");
            return;
        }
        // This label change is the only thing that lets clickSubmit pass its address check.
        tvSelectAddress.setText(selectProvince + "-" + selectCity + "-" + selectDistrict);
    }

    /**
     * 根据id获取区
     */
    private void getDistrict() {
        // Asks for the children of the matched city: type "1" with pid set to selectCityId. Unlike
        // the province and city queries, no token or Cookie header is sent. On code "0" the whole
        // body is parsed into districtList and message 3 runs getDistrictOver. Otherwise a toast
        // is shown and districtList keeps its previous value.
        RequestParams params = new RequestParams("http://api.example:20001/city/selectCity");
        params.addBodyParameter("type", "1");
        params.addBodyParameter("pid", selectCityId);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例获取所选城市的区：" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (!StringUtils.isEmpty(code)) {
                        if (code.equals("0")) {
                            Gson g = new Gson();
                            districtList = g.fromJson(result, DidanCityBean.class);
                            mHandler.sendEmptyMessage(3);
                        } else {
                            ToastUtlis.show(DidanApplyActivity.this, "查询区失败，请检查网络");
                        }
                    } else {
                        ToastUtlis.show(DidanApplyActivity.this, "查询区失败，请检查网络");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtlis.show(DidanApplyActivity.this, "查询区失败，请检查网络");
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
     * 提交认证
     */
    private void doSubmit() {
        // Sends the form using values gathered earlier: the trimmed name and detail address read
        // now, the uploaded image value, and the three matched ids. "addr" is sent empty and the
        // detail text goes in "address".
        RequestParams params = new RequestParams("http://api.example:20001/token/identification");
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        String realName = etName.getText().toString().trim();
        String addr = etAddress.getText().toString().trim();
        params.addBodyParameter("realName", realName);
        params.addBodyParameter("certificateImg", resultUrl);
        params.addBodyParameter("type", "1");
        params.addBodyParameter("provinceId", selectProvinceId);
        params.addBodyParameter("cityId", selectCityId);
        params.addBodyParameter("townId", selectDistrictId);
        params.addBodyParameter("addr", "");
        params.addBodyParameter("address", addr);


        // The library's own cookie handling is turned off, so the session travels only in the
        // explicit Cookie header.
        params.setUseCookie(false);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例提交认证：" + "result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        LogUtil.e("-------------------示例提交认证code：" + code);
                        if (!StringUtils.isEmpty(code)) {
                            // On code "0" the activity closes. Any other code shows the server's
                            // msg and leaves the form open; a retry uploads the photo again.
                            if (code.equals("0")) {
                                ToastUtlis.show(DidanApplyActivity.this, "提交认证成功");
                                finish();
                            } else {
                                ToastUtlis.show(DidanApplyActivity.this, jsonObject.getString("msg"));
                            }
                        } else {
                            ToastUtlis.show(DidanApplyActivity.this, "提交失败，请检查网络");
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtil.e("-------------------示例提交认证json解析异常：" + e.toString());
                    }
                } else ToastUtlis.show(DidanApplyActivity.this, "提交失败，请检查网络");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtlis.show(DidanApplyActivity.this, "提交失败，请检查网络");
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
     * 查询省份
     */
    private void getProvince() {
        // Fetches provinces (type "1" with no pid) into the static SmurfsApplication.provinceList,
        // which any screen can read. Failures are only logged. An error code, an empty body or a
        // parse failure leaves the list as it was, so selectCityOver later finds it missing and
        // asks again.
        RequestParams params = new RequestParams("http://api.example:20001/city/selectCity");
        params.addHeader("token", FinalContent.TOKE);
        params.addBodyParameter("type", "1");
        params.addHeader("Cookie", FinalContent.COOKIE);
        params.setUseCookie(false);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例获取省：" + "result:" + result.length());
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        LogUtil.e("-------------------示例获取省code：" + code);
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                try {
                                    // Gson errors are caught here, separately from JSONException.
                                    // A body with code "0" that does not fit DidanCityBean
                                    // therefore also leaves the list unchanged.
                                    Gson g = new Gson();
                                    SmurfsApplication.provinceList = g.fromJson(result, DidanCityBean.class);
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

    /**
     * 查询城市
     */
    private void getCity() {
        // Same request with type "2", filling SmurfsApplication.cityList, which selectCityOver
        // searches. The request sends no pid, so the list is not scoped to a province.
        RequestParams params = new RequestParams("http://api.example:20001/city/selectCity");
        params.addHeader("token", FinalContent.TOKE);
        params.addBodyParameter("type", "2");
        params.addHeader("Cookie", FinalContent.COOKIE);
        params.setUseCookie(false);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例获取城市：" + "result:" + result.length());
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        LogUtil.e("-------------------示例获取城市code：" + code);
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                try {
                                    Gson g = new Gson();
                                    SmurfsApplication.cityList = g.fromJson(result, DidanCityBean.class);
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
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }


}
