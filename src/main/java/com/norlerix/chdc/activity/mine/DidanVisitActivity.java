/*
 * Records one customer visit: the visit time, a visit receipt photo, a customer photo, and either
 * a deal with one or more rooms or a no-deal reason with a written analysis. On submit the
 * required fields are checked, then the images are uploaded one at a time in a chain. uploadPIc
 * posts a file, stores the returned URL in the shared newUrl and sends a step number to mHandler,
 * which saves that URL and starts the next upload. After the last image, doSubmit posts the whole
 * form and mHandlerSubmit either shows the success dialog or re-enables the submit button.
 */
package com.norlerix.chdc.activity.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.norlerix.chdc.R;
import com.norlerix.chdc.adapter.DidanVisitAddRoomAdapter;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanAddRoomBean;
import com.norlerix.chdc.model.DidanReportBean;
import com.norlerix.chdc.model.DidanReportCustomerBean;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.ImageUtils;
import com.norlerix.chdc.utils.StringUtils;
import com.norlerix.chdc.utils.TimeUtils;
import com.norlerix.chdc.utils.ToastUtlis;
import com.norlerix.chdc.view.MyListView;
import com.norlerix.chdc.view.dialog.DD_ListItemDialog2;
import com.norlerix.chdc.view.dialog.DD_TipDialog;
import com.nanchen.compresshelper.CompressHelper;
import com.zzti.fengongge.imagepicker.PhotoSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.http.body.MultipartBody;
import org.xutils.x;

public class DidanVisitActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_projectName)
    TextView tvProjectName;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.tv_time_visit)
    TextView tvTimeVisit;
    @BindView(R.id.tv_reason1)
    TextView tvReason1;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.radioGroupId1)
    RadioGroup radioGroup;
    @BindView(R.id.lay_add_list)
    LinearLayout layAddList;
    @BindView(R.id.lay_reason_1)
    LinearLayout layReason1;
    @BindView(R.id.lay_reason_2)
    LinearLayout layReason2;
    @BindView(R.id.lv_view)
    MyListView listView;
    @BindView(R.id.lay_add_room)
    LinearLayout layAddRoom;
    @BindView(R.id.lay_time_visit)
    LinearLayout layTimeVisit;

    /**
     * True when the deal radio button is checked. It picks the branch used by validation, by the
     * upload chain and by doSubmit, and stays false (no deal) until a radio button is chosen.
     */
    private boolean isOk = false;
    /**
     * Set only by the time picker. clickSubmit refuses to proceed while it is null.
     */
    private Date date1 = null;//到访时间
    private DidanReportCustomerBean.Result.ReportCustomer reportCustomer = null;//客户信息
    private DidanReportBean.Result.CustomerVO customerVO = null;//客户信息
    /**
     * Compressed copy of the picked receipt image, created in onActivityResult under request code
     * 111.
     */
    private File filePic1 = null;//到访单据
    private File filePic2 = null;//客户照片
    private String picUrl1 = null;//到访单据连接
    private String picUrl2 = null;//客户照片连接
    /**
     * Holds the URL returned by the most recent upload. mHandler must copy it into picUrl1,
     * picUrl2 or a room before starting the next upload, because each successful upload overwrites
     * it.
     */
    private String newUrl = null;//图片上传成功后临时路径

    /**
     * 0 means no reason chosen yet. Values 1 to 3 map to dialog items 0 to 2 and are sent as
     * reasonType on a no-deal submit.
     */
    private int reasonType = 0;//未成交原因
    private DD_TipDialog tipDialog;

    /**
     * One-based index of the room whose order image is being uploaded. It stays -1 until the room
     * chain starts in mHandler step 2.
     */
    private int uploadWhichRoom = -1;//正在上传第几个楼房
    private DidanAddRoomBean newRoom = null;//添加的楼房
    private DidanVisitAddRoomAdapter adapter = new DidanVisitAddRoomAdapter();
    /**
     * Rooms shown in the list. onActivityResult keeps room numbers unique, and deletion removes
     * entries through the adapter callback.
     */
    private List<DidanAddRoomBean> listRoom = new ArrayList<>();//楼房的集合

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_visit_didan;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("添加到访信息");

        // The project name is shown only if customerVO is already set when this runs, since it is
        // read from the intent in initData.
        if (customerVO != null) {
            tvProjectName.setText(customerVO.getBuildingName());
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // buttonId1 means no deal: the reason sections are shown and the room list is
                // hidden. buttonId2 means deal: the room list is shown and the reasons are hidden.
                // Hidden sections keep their values, but only the branch chosen by isOk is
                // validated and sent.
                int radioButtonId = group.getCheckedRadioButtonId();
                if (radioButtonId == R.id.buttonId1) {

                    isOk = false;
                    layReason1.setVisibility(View.VISIBLE);
                    layReason2.setVisibility(View.VISIBLE);
                    layAddList.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                } else if (radioButtonId == R.id.buttonId2) {
                    isOk = true;
                    listView.setVisibility(View.VISIBLE);
                    layAddList.setVisibility(View.VISIBLE);
                    layReason1.setVisibility(View.GONE);
                    layReason2.setVisibility(View.GONE);
                }
            }
        });

        adapter.setAddReportBuildClickInterface(new DidanVisitAddRoomAdapter.AddVisitRoomClickInterface() {
            @Override
            public void onClickDelete(DidanAddRoomBean d) {
                // The adapter hands back the clicked bean, which is removed from listRoom by
                // equals. The same list is then handed back to the adapter and redrawn.
                LogUtil.e("----------------------删除:" + d.getRoomNumber());
                listRoom.remove(d);
                adapter.setData(listRoom);
                adapter.notifyDataSetChanged();
            }
        });
        listView.setAdapter(adapter);

        // Photos are read from external storage, so storage access is requested as soon as the
        // screen is built.
        checkPermission();
    }


    /**
     * 权限判断
     */
    private void checkPermission() {
        // If either permission is missing, both are requested together with request code 200.
        if (ContextCompat.checkSelfPermission(DidanVisitActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(DidanVisitActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(DidanVisitActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
        }
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // customerVO supplies the customer, building ids and num that doSubmit sends. A null extra
        // leaves the field null.
        reportCustomer = (DidanReportCustomerBean.Result.ReportCustomer) getIntent().getSerializableExtra("ReportCustomer");
        customerVO = (DidanReportBean.Result.CustomerVO) getIntent().getSerializableExtra("CustomerVO");

    }


    @OnClick({R.id.tv_submit, R.id.lay_back, R.id.img_1, R.id.img_2, R.id.lay_time_visit, R.id.lay_reason_select, R.id.lay_add_room})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:

                clickSubmit();    //提交
                break;
            case R.id.lay_back:
                finish();
                break;
            // Request codes 111 and 222 tell onActivityResult which slot the picked photo fills:
            // 111 is the receipt (filePic1) and 222 is the customer photo (filePic2). limit 1 asks
            // the picker for a single image.
            case R.id.img_1:
                Intent intent1 = new Intent(DidanVisitActivity.this, PhotoSelectorActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent1.putExtra("limit", 1);
                startActivityForResult(intent1, 111);
                break;
            case R.id.img_2:
                Intent intent2 = new Intent(DidanVisitActivity.this, PhotoSelectorActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent2.putExtra("limit", 1);
                startActivityForResult(intent2, 222);
                break;
            case R.id.lay_time_visit://选择时间
                selectTime(1);
                break;
            case R.id.lay_reason_select:
                showSelectReasonDialog();
                break;
            case R.id.lay_add_room://添加楼房

                // Request code 0 marks a room-adding result. onActivityResult accepts it only when
                // resultCode is 1.
                Intent intent = new Intent(DidanVisitActivity.this, DidanVisitClientAddRoomActivity.class);
                startActivityForResult(intent, 0);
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

        // A returned room is added only if no existing room has an equal room number. For example,
        // adding 1-201 twice shows the duplicate toast and leaves the list unchanged. The
        // comparison calls getRoomNumber on each stored room.
        if (data != null && requestCode == 0 && resultCode == 1) {
            boolean isHave = false;
            newRoom = (DidanAddRoomBean) data.getSerializableExtra("room");
            LogUtil.e("------------------添加room:" + newRoom.getRoomNumber());
            for (DidanAddRoomBean r : listRoom) {
                if (r.getRoomNumber().equals(newRoom.getRoomNumber())) {
                    isHave = true;
                    break;
                }
            }

            if (!isHave) {
                listRoom.add(newRoom);
                adapter.setData(listRoom);
                adapter.notifyDataSetChanged();
            } else {
                ToastUtlis.show(this, "楼房号已存在");
            }
        } else if (data != null && requestCode == 111) {
            // Fixes the preview at 240 by 360 pixels once an image has been picked.
            img1.setLayoutParams(new LinearLayout.LayoutParams(240, 360));//设置图片参数

            Bundle bundle = data.getExtras();
            // Only the first path is used, matching the picker limit of 1.
            List<String> paths = (List<String>) bundle.getSerializable("photos");
            LogUtil.e("------------------paths:" + paths.get(0));
            ImageUtils.setImage(paths.get(0), img1);
            File newFile = new File(paths.get(0));
            // The preview shows the original file, while the compressed copy is what gets uploaded
            // later.
            newFile = CompressHelper.getDefault(DidanVisitActivity.this).compressToFile(newFile);
            filePic1 = newFile;
        } else if (data != null && requestCode == 222) {
            img2.setLayoutParams(new LinearLayout.LayoutParams(240, 360));//设置图片参数

            Bundle bundle = data.getExtras();
            List<String> paths = (List<String>) bundle.getSerializable("photos");
            LogUtil.e("------------------paths:" + paths.get(0));
            ImageUtils.setImage(paths.get(0), img2);

            File newFile = new File(paths.get(0));
            newFile = CompressHelper.getDefault(DidanVisitActivity.this).compressToFile(newFile);

            filePic2 = newFile;
        }
    }

    private void showSelectReasonDialog() {
        // The list order defines reasonType: the item at index i becomes reasonType i + 1.
        List<String> reason = new ArrayList();
        reason.add("现金不足");
        reason.add("决策人未到访");
        reason.add("需求不匹配");
        Dialog listDialog = new DD_ListItemDialog2(DidanVisitActivity.this).setData(reason).setOnItemClickListener(new DD_ListItemDialog2.OnItemClickListener() {
            @Override
            public void onOkClick(int item) {
                if (item == 0) {
                    reasonType = 1;
                    tvReason1.setText("现金不足");
                } else if (item == 1) {
                    reasonType = 2;
                    tvReason1.setText("决策人未到访");
                } else if (item == 2) {
                    reasonType = 3;
                    tvReason1.setText("需求不匹配");
                }
            }
        });

        Window window2 = listDialog.getWindow();
        WindowManager.LayoutParams wl = window2.getAttributes();
        // Window offsets are applied before show. Gravity is set to center after the dialog is
        // shown.
        wl.x = 10; //设置对话框的偏移位置
        wl.y = 60;
        //设置显示位置
        window2.setAttributes(wl);
        listDialog.show();
        window2.setGravity(Gravity.CENTER);
    }

    /**
     * 选择时间
     *
     * @param which
     */
    private void selectTime(final int which) {
        // The which parameter selects the target field. Only 1 (visit time) is handled, so any
        // other value ignores the picked date.
        new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The label shows only year, month and day, but date1 keeps the full picked Date
                // including hour and minute. doSubmit formats that full value.
                if (which == 1) {
                    tvTimeVisit.setText(TimeUtils.fromDateToYMD(date));
                    date1 = date;
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.RED)
                .isCenterLabel(false)
                .build()
                .show();
    }


    private void clickSubmit() {
        ////////////////////////判断必填项
        if (date1 == null) {
            ToastUtlis.show(DidanVisitActivity.this, "请选择到访时间");
            return;
        }
        if (filePic1 == null) {
            ToastUtlis.show(DidanVisitActivity.this, "请选择到访单据");
            return;
        }
        if (filePic2 == null) {
            ToastUtlis.show(DidanVisitActivity.this, "请选择客户照片");
            return;
        }

        if (isOk) {//成交
            if (listRoom == null || listRoom.size() == 0) {
                ToastUtlis.show(DidanVisitActivity.this, "请添加成交楼盘");
                return;
            }
        } else {
            if (reasonType == 0) {
                ToastUtlis.show(DidanVisitActivity.this, "请选择未成交原因");
                return;
            }
            if (etReason.getText().toString().trim().length() == 0) {
                ToastUtlis.show(DidanVisitActivity.this, "请输入原因分析");
                return;
            }
        }

        // The button is disabled for the whole upload and submit chain to block a second chain.
        // Each failure path re-enables it.
        tvSubmit.setEnabled(false);
        // Step 1 of the chain. Every later step is started from mHandler.
        uploadPIc(filePic1, 1); //上传到访单据
    }


    /**
     * 上传图片
     */
    private void uploadPIc(final File file, final int what) {
        // The what parameter is the step number sent to mHandler on success: 1 is the receipt, 2
        // is the customer photo and 3 is a room order image. The body has a single multipart part
        // named file, and the token and Cookie headers come from FinalContent.
        RequestParams paramsPic = new RequestParams("http://api.backend.example:20001/image/imageUpload");
        List<KeyValue> params1 = new ArrayList<>();
        params1.add(new KeyValue("file", file));

        MultipartBody body = new MultipartBody(params1, "UTF-8");
        paramsPic.setMultipart(true);
        paramsPic.addHeader("token", FinalContent.TOKE);
        paramsPic.addHeader("Cookie", FinalContent.COOKIE);
        paramsPic.setRequestBody(body);

        x.http().post(paramsPic, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                LogUtil.e("-------------恒远上传照片：" + result);

                JSONObject jsonObject = null;
                try {

                    jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (!StringUtils.isEmpty(code)) {
                        // A code of "0" means success, and the result field holds the image URL.
                        // newUrl is set before the message is sent, so the handler reads this
                        // upload's URL.
                        if (code.equals("0")) {

                            newUrl = jsonObject.getString("result");
                            mHandler.sendEmptyMessage(what);

                        } else {
                            tvSubmit.setEnabled(true);
                            ToastUtlis.show(DidanVisitActivity.this, jsonObject.getString("msg"));
                        }
                    } else {
                        tvSubmit.setEnabled(true);
                        ToastUtlis.show(DidanVisitActivity.this, "图片上传失败，请检查网络");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tvSubmit.setEnabled(true);
                    ToastUtlis.show(DidanVisitActivity.this, "图片上传失败，请检查网络");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                tvSubmit.setEnabled(true);
                ToastUtlis.show(DidanVisitActivity.this, "图片上传失败，请检查网络");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Moves the upload chain forward one step per message. It is created as a field on the
     * activity's thread, so its steps run on the UI thread and can touch views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


            switch (msg.what) {

                case 1://到访单据上传成功
                    LogUtil.e("-------------到访单据上传成功，继续客户照片上传");
                    // Keep the receipt URL before the customer photo upload overwrites newUrl.
                    picUrl1 = newUrl;
                    uploadPIc(filePic2, 2); //上传客户照片
                    break;
                case 2://客户照片上传成功
                    LogUtil.e("-------------客户照片上传成功，成交则继续第一个楼房上传");
                    picUrl2 = newUrl;
                    // In the deal path, the chain continues with the first room. uploadWhichRoom
                    // becomes 1 and that room's order image is compressed before upload.
                    if (isOk) {//成交则继续添加楼房信息
                        uploadWhichRoom = 1;
                        File file = new File(listRoom.get(0).getConfirmOrderPath());
                        file = CompressHelper.getDefault(DidanVisitActivity.this).compressToFile(file);
                        uploadPIc(file, 3);
                    } else {
                        LogUtil.e("-------------没有楼房，直接进行提交");
                        doSubmit();         //提交
                    }

                    break;
                case 3://楼房图片上传
                    // The URL goes to room uploadWhichRoom - 1. With 3 rooms: room 0 is set and 1
                    // < 3, so room 1 is uploaded with the counter at 2. Room 1 is set and 2 < 3,
                    // so room 2 is uploaded with the counter at 3. Room 2 is set and 3 < 3 is
                    // false, so the form is submitted.
                    listRoom.get(uploadWhichRoom - 1).setConfirmOrder(newUrl);

                    if (uploadWhichRoom < listRoom.size()) {
                        LogUtil.e("-------------第" + uploadWhichRoom + "个楼房上传成功");

                        // Because the counter is one-based, uploadWhichRoom is already the
                        // zero-based index of the next room. It is read before the increment.
                        File file = new File(listRoom.get(uploadWhichRoom).getConfirmOrderPath());
                        file = CompressHelper.getDefault(DidanVisitActivity.this).compressToFile(file);

                        uploadWhichRoom++;
                        uploadPIc(file, 3);
                    } else {
                        LogUtil.e("-------------楼房图片全部上传成功，进行提交");
                        doSubmit();         //提交
                    }
                    break;

                default:
                    break;
            }
        }
    };


    /**
     * 提交
     */
    private void doSubmit() {

        RequestParams params = new RequestParams("http://api.backend.example:20001/api/customer/insertVisitInfo");
        // Customer and building ids come from customerVO. visitNote is always sent empty.
        params.addBodyParameter("customerId", "" + customerVO.getId());
        params.addBodyParameter("buildingId", "" + customerVO.getBuildingId());
        params.addBodyParameter("num", customerVO.getNum());
        params.addBodyParameter("visitNote", "");
        // customerImg and visitImg are the URLs saved by steps 2 and 1.
        params.addBodyParameter("customerImg", picUrl2);
        params.addBodyParameter("visitImg", picUrl1);
        params.addBodyParameter("visitTime", TimeUtils.DateToStr(date1));

        if (isOk) {
            // A deal is sent as deal 1, plus one JSON object per room carrying its number, deal
            // time and uploaded order URL. The whole array is sent as a single string parameter.
            params.addBodyParameter("deal", "1");

            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < listRoom.size(); i++) {
                JSONObject jsonObject2 = new JSONObject();
                try {
                    jsonObject2.put("dealCustomerId", "" + customerVO.getId());
                    jsonObject2.put("dealBuildingId", "" + customerVO.getBuildingId());
                    jsonObject2.put("roomNumber", listRoom.get(i).getRoomNumber());
                    jsonObject2.put("dealTime", listRoom.get(i).getDealTime());
                    jsonObject2.put("confirmOrder", listRoom.get(i).getConfirmOrder());
                    jsonArray.put(jsonObject2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            params.addBodyParameter("customerDealBOList", jsonArray.toString());

        } else {
            // A no-deal is sent as deal 2 with the chosen reasonType and the trimmed analysis
            // text.
            params.addBodyParameter("deal", "2");
            params.addBodyParameter("reasonType", "" + reasonType);
            params.addBodyParameter("reason", etReason.getText().toString().trim());
        }
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------提交到访客户:result" + result);
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        if (!StringUtils.isEmpty(code)) {
                            // A code of "0" triggers the success dialog. Any other non-empty code
                            // re-enables the button and shows the server's msg.
                            if (code.equals("0")) {

                                mHandlerSubmit.sendEmptyMessage(1);
                            } else {
                                tvSubmit.setEnabled(true);
                                ToastUtlis.show(DidanVisitActivity.this, jsonObject.getString("msg"));
                            }
                        } else {
                            // A missing code, unparsable JSON, an empty body or a network error
                            // all end in the generic failure handled by message 2.
                            mHandlerSubmit.sendEmptyMessage(2);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        mHandlerSubmit.sendEmptyMessage(2);
                    }
                } else {
                    mHandlerSubmit.sendEmptyMessage(2);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mHandlerSubmit.sendEmptyMessage(2);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }


    /**
     * Message 1 shows the success dialog. Message 2 re-enables the submit button and shows a
     * generic failure toast.
     */
    Handler mHandlerSubmit = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


            switch (msg.what) {

                case 1:
                    showDilog();
                    break;

                case 2:
                    tvSubmit.setEnabled(true);
                    ToastUtlis.show(DidanVisitActivity.this, "提交失败");
                    break;

                default:
                    break;

            }
        }
    };

    private void showDilog() {
        // The dialog cannot be cancelled, so the screen closes only through its button.
        tipDialog = new DD_TipDialog(mContext, "提示", "添加到访成功", new DD_TipDialog.DialogListener
                () {
            @Override
            public void onclick(View view) {
                switch (view.getId()) {
                    // Only the default_cannel button is handled: it dismisses the dialog, sets
                    // result 999 for a deal or 666 for a no-deal, and finishes the activity.
                    case R.id.default_cannel:
                        tipDialog.dismiss();

                        if (isOk) {
                            setResult(999);
                        } else {
                            setResult(666);
                        }
                        DidanVisitActivity.this.finish();
                        break;
                    default:
                        break;

                }
            }
        });
        tipDialog.setCancelable(false);
        tipDialog.show();
    }

}
