/*
 * Collects a real name and one identity photo, uploads the photo, then submits the name with the
 * returned image reference to update the logged-in member. onActivityResult compresses the picked
 * image into filePic, and clickSubmit checks the name and the image before uploadPIc posts the
 * file as multipart form data. A success code stores the server's result in resultUrl and posts
 * message 4 to mHandler, which calls doSubmit. When doSubmit succeeds it posts message 2, which
 * shows a dialog that closes the screen. Both requests carry the token and cookie from
 * FinalContent as headers, and failures only show a toast.
 */
package com.norlerix.chdc.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norlerix.chdc.R;
import com.norlerix.chdc.SmurfsApplication;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.ImageUtils;
import com.norlerix.chdc.utils.LogUtils;
import com.norlerix.chdc.utils.StringUtils;
import com.norlerix.chdc.utils.ToastUtlis;
import com.norlerix.chdc.view.dialog.DD_TipDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.KeyValue;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.http.body.MultipartBody;
import org.xutils.x;

public class DidanCertificationActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.lay_pic)
    LinearLayout layPic;
    /**
     * The success dialog, held in a field so that its own listener can dismiss it.
     */
    private DD_TipDialog tipDialog;
    /**
     * Compressed copy of the picked photo; it stays null until an image is chosen, and clickSubmit
     * requires it.
     */
    private File filePic = null;
    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_certification_didan;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("身份认证");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @OnClick({R.id.lay_back, R.id.btnSubmit, R.id.lay_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                //返回
                finish();
                break;
            case R.id.btnSubmit:
                //提交
                clickSubmit();
                break;
            case R.id.lay_pic:
                //选取图片
                ImagePicker.getInstance().setMultiMode(false);
                startActivityForResult(new Intent().setClass(mContext, ImageGridActivity.class), 1001);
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
        // Only the picker's item result code is handled; within it, a missing Intent or another
        // request code shows a "no data" toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 1001) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                LogUtils.i("---->" + new Gson().toJson(images.get(0)) + "<-------------");
                if (images.size() > 0) {
                    String path = images.get(0).path;
                    // The preview shows the original file, while the compressed copy is what gets
                    // uploaded.
                    ImageUtils.setImage(path, imgPic);
                    filePic = CompressHelper.getDefault(this).compressToFile(new File(path));
                }
            } else {
                Toast.makeText(mContext, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Image reference returned by the upload; it stays empty until an upload succeeds, and
     * doSubmit sends it as identitycardImg.
     */
    private String resultUrl = "";

    private void uploadPIc(File imgPic) {
        RequestParams params = new RequestParams("http://www.service.example:20001/image/imageUpload");
        List<KeyValue> list = new ArrayList<>();
        // The multipart part named file carries the compressed filePic.
        list.add(new KeyValue("file", filePic));
        MultipartBody multipartBody = new MultipartBody(list, "UTF-8");
        params.setMultipart(true);//设置为multipart/form-data提交，否则默认为x-www-form-urlencoded提交
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        params.setRequestBody(multipartBody);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtil.e("-------------示例上传证件照片：" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The code is read as a string; a reply without code or result throws
                    // JSONException, which is only printed, so no toast appears.
                    String code = jsonObject.getString("code");
                    if (!StringUtils.isEmpty(code)) {
                        // Code "0" means success; any other code shows the server's msg.
                        if (code.equals("0")) {
                           resultUrl = jsonObject.getString("result");
                            mHandler.sendEmptyMessage(4);
                        } else {
                            ToastUtlis.show(DidanCertificationActivity.this, jsonObject.getString("msg"));
                        }
                    } else {
                        ToastUtlis.show(DidanCertificationActivity.this, "图片上传失败，请检查网络");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastUtlis.show(DidanCertificationActivity.this, "图片上传失败，请检查网络");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Routes network results back to the activity: messages 1 and 4 start the member update, 2
     * shows the success dialog, and any other value is ignored. The no-argument Handler binds to
     * the looper of the thread that creates the activity.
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
                    showDilog();
                    break;

                case 4:
                    doSubmit();
                    break;
            }
        }
    };
    /**
     * Checks run in order: a blank or whitespace-only name stops first, then a missing image; only
     * when both pass does the upload start, and the member update follows only after the upload
     * succeeds.
     */
    private void clickSubmit() {
        if (etName.getText().toString().trim().length() == 0) {
            ToastUtlis.show(this, "请输入姓名");
        } else {
            if (filePic == null) {
                ToastUtlis.show(this, "请上传图片");
            } else {
                uploadPIc(filePic);
            }
        }
    }

    private void doSubmit() {
        RequestParams params = null;
        params = new RequestParams("http://www.service.example:20001/app/member/updateById");
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        // The name is trimmed before sending, matching the check in clickSubmit.
        String name = etName.getText().toString().trim();
        params.addBodyParameter("realName", name);
        params.addBodyParameter("identitycardImg", resultUrl);
        // The member id comes from the stored login result, so a logged-in session must exist
        // before this runs.
        params.addBodyParameter("id", SmurfsApplication.loginBean.getResult().getAccount().getId() + "");
        // xUtils' own cookie handling is switched off, so the session travels only in the Cookie
        // header added above.
        params.setUseCookie(false);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                LogUtil.e("-------------示例提交实名认证：" + "result:" + result);
                // An empty reply is treated like a network failure.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        LogUtil.e("-------------------示例提交实名认证code：" + code);
                        if (!StringUtils.isEmpty(code)) {
                            if (code.equals("0")) {
                                // Success opens the dialog through mHandler message 2.
                                mHandler.sendEmptyMessage(2);
                            } else {
                                ToastUtlis.show(DidanCertificationActivity.this, jsonObject.getString("msg"));
                            }
                        } else {
                            ToastUtlis.show(DidanCertificationActivity.this, "提交失败，请检查网络");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtil.e("-------------------示例提交认证json解析异常：" + e.toString());
                    }
                } else {
                    ToastUtlis.show(DidanCertificationActivity.this, "提交失败，请检查网络");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtlis.show(DidanCertificationActivity.this, "提交失败，请检查网络");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Made non-cancelable so it stays until a button is pressed; only the default_cannel button is
     * handled, and it dismisses the dialog and finishes the activity.
     */
    private void showDilog() {
        tipDialog = new DD_TipDialog(mContext, "提示", "提交成功", new DD_TipDialog.DialogListener() {
            @Override
            public void onclick(View view) {
                int id = view.getId();
                if (id == R.id.default_cannel) {
                    tipDialog.dismiss();
                    finish();
                }
            }
        });
        tipDialog.setCancelable(false);
        tipDialog.show();
    }

}
