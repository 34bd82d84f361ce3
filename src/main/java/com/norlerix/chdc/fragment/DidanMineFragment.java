package com.norlerix.chdc.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.norlerix.chdc.R;
import com.norlerix.chdc.SmurfsApplication;
import com.norlerix.chdc.activity.login.DidanLoginActivity;
import com.norlerix.chdc.activity.login.DidanOtherLoginActivity;
import com.norlerix.chdc.activity.mine.DidanApplyActivity;
import com.norlerix.chdc.activity.mine.DidanBrokerEvaluateActivity;
import com.norlerix.chdc.activity.mine.DidanCompanyMemberActivity;
import com.norlerix.chdc.activity.mine.DidanFeedbackActivity;
import com.norlerix.chdc.activity.mine.DidanFriendsActivity;
import com.norlerix.chdc.activity.mine.DidanGuideActivity;
import com.norlerix.chdc.activity.mine.DidanInformationActivity;
import com.norlerix.chdc.activity.mine.DidanMoneyActivity;
import com.norlerix.chdc.activity.mine.DidanMyCollectActivity;
import com.norlerix.chdc.activity.mine.DidanMyVerifyActivity;
import com.norlerix.chdc.activity.mine.DidanSetActivity;
import com.norlerix.chdc.activity.mine.DidanShareActivity;
import com.norlerix.chdc.activity.mine.DidanUserCenterActivity;
import com.norlerix.chdc.base.BaseFragment;
import com.norlerix.chdc.model.DidanLoginBean;
import com.norlerix.chdc.model.DidanReportCustomerBean;
import com.norlerix.chdc.model.DidanUserInfoBean;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.ImageUtils;
import com.norlerix.chdc.utils.NetManager;
import com.norlerix.chdc.utils.SPUtil;
import com.norlerix.chdc.utils.StringUtils;
import com.norlerix.chdc.utils.ToastUtlis;
import com.norlerix.chdc.view.CircleView;
import com.norlerix.chdc.view.DidanSwipeFlushView;
import com.norlerix.chdc.view.dialog.DD_LoadingDialog;
import com.norlerix.chdc.view.dialog.DD_ShareDialog;
import com.norlerix.chdc.view.dialog.DD_TipDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.SocializeUtils;

import java.net.HttpCookie;
import java.text.DecimalFormat;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.http.cookie.DbCookieStore;
import org.xutils.x;

public class DidanMineFragment extends BaseFragment implements View.OnClickListener {

    private NetManager netManager;
    @BindView(R.id.img_erweim)
    ImageView imgErweim;
    @BindView(R.id.img_circle_head)
    CircleView imgHead;
    @BindView(R.id.tv_canget)
    TextView tvCanGet;
    @BindView(R.id.tv_waitget)
    TextView tvWaitGet;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_unreadnums)
    TextView tvUnreadNums;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.lay_verify)
    LinearLayout layVerify;
    @BindView(R.id.lay_verify_all)
    LinearLayout layVerifyAll;
    @BindView(R.id.swipeFlushView)  //下拉刷新view
            DidanSwipeFlushView swipeFlushView;
    @BindView(R.id.lay_money)
    LinearLayout layMoney;
    @BindView(R.id.lay_money_ok)
    LinearLayout layMoneyOk;    //可提现金额
    @BindView(R.id.lay_money_wait)
    LinearLayout layMoneyWait;  //待结算金额
    @BindView(R.id.lay_friends)
    LinearLayout layFriends;    //我的好友
    @BindView(R.id.lay_client)
    LinearLayout layClient;     //客户管理
    @BindView(R.id.lay_collect)
    LinearLayout layCollect;     //我的收藏
    @BindView(R.id.lay_evaluate)
    LinearLayout layEvaluate;     //我的评价
    @BindView(R.id.lay_information)
    LinearLayout layInformation;    //消息中心
    @BindView(R.id.lay_apply)
    LinearLayout layApply;      //申请成为中介商--红色
    @BindView(R.id.lay_guide)
    LinearLayout layGuide;      //操作指南
    @BindView(R.id.lay_share)
    LinearLayout layShare;      //分享
    @BindView(R.id.lay_set)
    LinearLayout laySet;        //设置
    @BindView(R.id.lay_call)
    LinearLayout layCall;        //客服电话
    @BindView(R.id.lay_feedback)
    LinearLayout layFeedback;         //意见反馈

    private Bitmap bit;
    private int width=280;
    private int height=280;

    private DD_ShareDialog shareDialog;
    private DD_TipDialog tipDialog;

    private DD_LoadingDialog mLoadingDialog;
    private DidanUserInfoBean userInfoBean = null;

    UMWeb web;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        netManager = new NetManager();
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (SmurfsApplication.isAllRead) {
            SmurfsApplication.isAllRead = false;
            tvUnreadNums.setVisibility(View.GONE);
            tvUnreadNums.setText("");
        }

        LogUtil.e("-----------------------DidanMineFragment:onResume");
        dismissLoadingDialog();

        if (netManager.isOpenNetwork(getActivity()) || netManager.isOpenWifi(getActivity())) {
            if (SmurfsApplication.loginBean != null) {
                getUserInfo();
                getUnreadPushLogCount();
            } else {
                login();
            }
        }
    }

    public void reFresh(){
        LogUtil.e("-----------------------DidanMineFragment:reFresh");
        if (netManager.isOpenNetwork(getActivity()) || netManager.isOpenWifi(getActivity())) {
            if (SmurfsApplication.loginBean != null) {
                getUserInfo();
                getUnreadPushLogCount();
            } else {
                login();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_mine_didan;
    }

    @Override
    protected void initView() {
        super.initView();
        swipeFlushView.setOnFlushListener(new DidanSwipeFlushView.OnFlushListener() {
            @Override
            public void onFlush() {
                if (netManager.isOpenNetwork(getActivity()) || netManager.isOpenWifi(getActivity())) {
                    if (SmurfsApplication.loginBean != null) {
                        getUserInfo();
                        getUnreadPushLogCount();
                    } else {
                        login();
                        swipeFlushView.setFlushing(false);
                        swipeFlushView.setLoading(false);
                    }
                } else {
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                }
            }
        });

            if (SmurfsApplication.loginBean == null) {
                swipeFlushView.setFlushing(false);
                swipeFlushView.setLoading(false);
                return;
            }

            if (SmurfsApplication.LoginStatus != null && !SmurfsApplication.LoginStatus.equals("0")) {
                if (SmurfsApplication.LoginStatus.equals("1")) {
                    tvName.setText(SmurfsApplication.loginBean.getResult().getAccount().getRealName());
                } else if (SmurfsApplication.LoginStatus.equals("2")) {
                    tvName.setText("" + SmurfsApplication.loginBean.getResult().getAccount().getNickName());
                }
            } else {
                tvName.setText("" + "未认证");
            }

            if (SmurfsApplication.LoginStatus != null &&SmurfsApplication.LoginStatus.equals("1")) {
                layApply.setVisibility(View.GONE);
            }

            String Url = SmurfsApplication.loginBean.getResult().getAccount().getHeadImg();
            if (Url != null && Url.length() > 10) {
                Glide.with(getActivity()).load("http://www.yifang.example:20001" + Url).error(R.mipmap.wu).into(imgHead);
                LogUtil.e("-------------初始化头像");
            }

            if (SmurfsApplication.loginBean != null) {
                bit = Create2DCode(SmurfsApplication.loginBean.getResult().getAccount().getMyInviteCode(), width, height);
                imgErweim.setImageBitmap(bit);
                imgErweim.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
            }

            if (SmurfsApplication.userInfoBean != null) {
                DecimalFormat df = new DecimalFormat("#.00");
                String strCanGet = SmurfsApplication.userInfoBean.getResult().getAgentBonusAvailable();
                String strWaitGet = SmurfsApplication.userInfoBean.getResult().getAgentBonusToBeSettled();
                if (strCanGet != null && Double.parseDouble(strCanGet) > 0) {
                    tvCanGet.setText("¥ " + df.format(Double.parseDouble(strCanGet)));
                } else {
                    tvCanGet.setText("¥ 0.00");
                }

                if (strWaitGet != null && Double.parseDouble(strWaitGet) > 0) {
                    tvWaitGet.setText("¥ " + df.format(Double.parseDouble(strWaitGet)));
                } else {
                    tvWaitGet.setText("¥ 0.00");
                }
            }

        swipeFlushView.setFlushing(false);
        swipeFlushView.setLoading(false);

        if (SmurfsApplication.loginBean != null &&SmurfsApplication.loginBean.getResult()!=null && SmurfsApplication.loginBean.getResult().getAccount().getApproverType() != null && SmurfsApplication.loginBean.getResult().getAccount().getApproverType().equals("1")) {
            layVerifyAll.setVisibility(View.VISIBLE);
        }
    }

    private void showUI() {
        if (userInfoBean.getResult().getApproveStatus() != null && !userInfoBean.getResult().getApproveStatus().equals("0")) {
            if (userInfoBean.getResult().getApproveStatus().equals("1")) {
                tvName.setText(userInfoBean.getResult().getRealName());
                layApply.setVisibility(View.GONE);
            } else if (userInfoBean.getResult().getApproveStatus().equals("2")) {
                tvName.setText("" + userInfoBean.getResult().getNickName());
                layApply.setVisibility(View.VISIBLE);
            }
        } else {
            tvName.setText(userInfoBean.getResult().getNickName());
            layApply.setVisibility(View.VISIBLE);
        }

        if (SmurfsApplication.userInfoBean != null && SmurfsApplication.userInfoBean.getResult() != null && SmurfsApplication.userInfoBean.getResult().getApproverType() != null && SmurfsApplication.userInfoBean.getResult().getApproverType().equals("1")) {
            layVerifyAll.setVisibility(View.VISIBLE);
        }

        if (SmurfsApplication.userInfoBean != null && SmurfsApplication.userInfoBean.getResult() != null && SmurfsApplication.userInfoBean.getResult().getAgentType() != null && SmurfsApplication.userInfoBean.getResult().getAgentType().equals("1")) {
            layMoney.setVisibility(View.VISIBLE);
            layClient.setVisibility(View.VISIBLE);
        }

        String Url = userInfoBean.getResult().getHeadImg();
        if (Url != null&&Url.length()>10) {
            ImageUtils.setImage("http://www.yifang.example:20001" + Url, imgHead);
            Glide.with(getActivity()).load("http://www.yifang.example:20001" + Url).error(R.mipmap.wu).into(imgHead);
            LogUtil.e("-------------刷新头像");
        }

        if (SmurfsApplication.loginBean != null) {
            bit = Create2DCode(userInfoBean.getResult().getMyInviteCode(),width, height);
            imgErweim.setImageBitmap(bit);
            imgErweim.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        }

        DecimalFormat df = new DecimalFormat("#.00");
        String strCanGet = userInfoBean.getResult().getAgentBonusAvailable();
        String strWaitGet = userInfoBean.getResult().getAgentBonusToBeSettled();
        if (strCanGet != null && Double.parseDouble(strCanGet) > 0) {
            tvCanGet.setText("¥ " + df.format(Double.parseDouble(strCanGet)));
        } else {
            tvCanGet.setText("¥ 0.00");
        }

        if (strWaitGet != null && Double.parseDouble(strWaitGet) > 0) {
            tvWaitGet.setText("¥ " + df.format(Double.parseDouble(strWaitGet)));
        } else {
            tvWaitGet.setText("¥ 0.00");
        }

    }

    @Override
    protected void setListener() {
        super.setListener();
        tvApply.setOnClickListener(this);
        tvName.setOnClickListener(this);
        imgHead.setOnClickListener(this);
        layMoneyOk.setOnClickListener(this);
        layMoneyWait.setOnClickListener(this);
        imgErweim.setOnClickListener(this);
        laySet.setOnClickListener(this);
        layCall.setOnClickListener(this);
        layGuide.setOnClickListener(this);
        layFeedback.setOnClickListener(this);
        layInformation.setOnClickListener(this);
        layFriends.setOnClickListener(this);
        layEvaluate.setOnClickListener(this);
        layCollect.setOnClickListener(this);
        layShare.setOnClickListener(this);
        layVerify.setOnClickListener(this);
        layVerifyAll.setOnClickListener(this);
        layClient.setOnClickListener(this);
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showUI();

                    // 本机保存的设备标识与服务端不一致时，说明账号已在其他设备登录
                    String deviceToken = SPUtil.getData("deviceToken");
                    if (deviceToken != null && SmurfsApplication.userInfoBean != null && !deviceToken.equals(SmurfsApplication.userInfoBean.getResult().getDeviceToken())) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), DidanOtherLoginActivity.class);
                        startActivity(intent);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_circle_head:
                if (checkUserLogin()) {
                    gotoUserCenter();
                }
                break;
            case R.id.tv_name:
                if (checkUserLogin()) {
                    gotoUserCenter();
                }
                break;
            case R.id.tv_apply:
                if(checkUserLogin()) {
                    if (SmurfsApplication.userInfoBean != null && SmurfsApplication.userInfoBean.getResult().getType().equals("1")) {
                        if (SmurfsApplication.userInfoBean.getResult().getApproveStatus() != null && SmurfsApplication.userInfoBean.getResult().getApproveStatus().equals("0")) {
                            ToastUtlis.show(getActivity(), "公司审核中");
                        } else if (SmurfsApplication.userInfoBean.getResult().getApproveStatus() != null && SmurfsApplication.userInfoBean.getResult().getApproveStatus().equals("2")) {
                            startActivity(new Intent(mActivity, DidanApplyActivity.class));
                        } else {
                            startActivity(new Intent(mActivity, DidanApplyActivity.class));
                        }
                    }else if(SmurfsApplication.userInfoBean != null && SmurfsApplication.userInfoBean.getResult().getType().equals("4")){
                        startActivity(new Intent(mActivity, DidanApplyActivity.class));
                    }
                }
                break;
            case R.id.lay_money_ok:
                if(checkUserLogin()) {
                    if (SmurfsApplication.userInfoBean != null && SmurfsApplication.userInfoBean.getResult().getType().equals("4")) {
                        ToastUtlis.show(getActivity(), R.string.tip_applay);
                        startActivity(new Intent(mActivity, DidanApplyActivity.class));
                    } else if (SmurfsApplication.userInfoBean != null && SmurfsApplication.userInfoBean.getResult().getType().equals("1")) {
                        if (SmurfsApplication.userInfoBean.getResult().getApproveStatus() != null && SmurfsApplication.userInfoBean.getResult().getApproveStatus().equals("0")) {
                            ToastUtlis.show(getActivity(), "公司审核中");
                        } else if (SmurfsApplication.userInfoBean.getResult().getApproveStatus() != null && SmurfsApplication.userInfoBean.getResult().getApproveStatus().equals("2")) {
                            ToastUtlis.show(getActivity(), "公司审核驳回");
                        } else {
                            Intent intent = new Intent(mActivity, DidanMoneyActivity.class);
                            if (userInfoBean != null) {
                                intent.putExtra("Money", userInfoBean.getResult().getAgentBonusAvailable());
                            }
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(mActivity, DidanMoneyActivity.class);
                        if (userInfoBean != null) {
                            intent.putExtra("Money", userInfoBean.getResult().getAgentBonusAvailable());
                        }
                        startActivity(intent);
                    }
                }
                break;
            case R.id.lay_money_wait:
                break;
            case R.id.img_erweim:
                if(checkUserLogin()) {
                    startActivity(new Intent(mActivity, DidanShareActivity.class));
                }
                break;
            case R.id.lay_friends:
                if(checkUserLogin()) {
                    if (SmurfsApplication.userInfoBean != null && SmurfsApplication.userInfoBean.getResult().getType().equals("4")) {
                        ToastUtlis.show(getActivity(), R.string.tip_applay);
                        startActivity(new Intent(mActivity, DidanApplyActivity.class));
                    } else if (SmurfsApplication.userInfoBean != null && SmurfsApplication.userInfoBean.getResult().getType().equals("1")) {
                        if (SmurfsApplication.userInfoBean.getResult().getApproveStatus() != null && SmurfsApplication.userInfoBean.getResult().getApproveStatus().equals("0")) {
                            ToastUtlis.show(getActivity(), "公司审核中");
                        } else if (SmurfsApplication.userInfoBean.getResult().getApproveStatus() != null && SmurfsApplication.userInfoBean.getResult().getApproveStatus().equals("2")) {
                            ToastUtlis.show(getActivity(), "公司审核驳回");
                        } else {
                            startActivity(new Intent(mActivity, DidanFriendsActivity.class));
                        }
                    } else {
                        startActivity(new Intent(mActivity, DidanFriendsActivity.class));
                    }
                }
                break;
            case R.id.lay_collect:
                if(checkUserLogin()) {
                    startActivity(new Intent(mActivity, DidanMyCollectActivity.class));
                }
                break;
            case R.id.lay_evaluate:
                if(checkUserLogin()) {
                    if (SmurfsApplication.userInfoBean != null && SmurfsApplication.userInfoBean.getResult().getType().equals("3")) {
                        Intent intent = new Intent(mActivity, DidanBrokerEvaluateActivity.class);
                        DidanReportCustomerBean.Result.ReportCustomer reportCustomerBean = new DidanReportCustomerBean.Result.ReportCustomer();
                        reportCustomerBean.setMemberId(SmurfsApplication.loginBean.getResult().getAccount().getId());
                        intent.putExtra("ReportCustomer", reportCustomerBean);
                        startActivity(intent);
                    }else{
                        ToastUtlis.show(getActivity(),"只有驻场经纪人才有评价功能");
                    }
                }
                break;
            case R.id.lay_information:
                if(checkUserLogin()) {
                    startActivity(new Intent(mActivity, DidanInformationActivity.class));
                }
                break;
            case R.id.lay_verify:
                if(checkUserLogin()) {
                    startActivity(new Intent(mActivity, DidanMyVerifyActivity.class));
                }
                break;
            case R.id.lay_client:
                if(checkUserLogin()) {
                    startActivity(new Intent(mActivity, DidanCompanyMemberActivity.class));
                }
                break;
            case R.id.lay_guide:
                startActivity(new Intent(mActivity, DidanGuideActivity.class));
                break;
            case R.id.lay_share:
                if(checkUserLogin() && userInfoBean != null && userInfoBean.getResult() != null) {
                    initShareDidan();
                    showShartDialog();
                }
                break;
            case R.id.lay_feedback:
                if(checkUserLogin()) {
                    startActivity(new Intent(mActivity, DidanFeedbackActivity.class));
                }
                break;
            case R.id.lay_call:
                callPhone("055512345678");
                break;
            case R.id.lay_set:
                if(checkUserLogin()) {
                    startActivity(new Intent(mActivity, DidanSetActivity.class));
                }
                break;
            default:
                break;
        }
    }

    private void showDilog() {
        tipDialog = new DD_TipDialog(getActivity(), "提示", "拨打客服电话？", new DD_TipDialog.DialogListener() {
            @Override
            public void onclick(View v) {
                if (v.getId() == R.id.default_cannel) {
                    tipDialog.dismiss();
                    call("055512345678");
                }
            }
        });
        tipDialog.setCancelable(true);
        tipDialog.show();
    }

    private void gotoUserCenter() {
        if (SmurfsApplication.LoginStatus == null || SmurfsApplication.LoginStatus.equals("0") || SmurfsApplication.LoginStatus.equals("2")) {
            startActivity(new Intent(mActivity, DidanUserCenterActivity.class));
        } else if (SmurfsApplication.LoginStatus.equals("1")) {
            startActivity(new Intent(mActivity, DidanUserCenterActivity.class));
        }
    }
    /**
     * 拨打电话（跳转到拨号界面，用户手动点击拨打）
     * @param phoneNum 电话号码
     */
    public void callPhone(String phoneNum){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    public void call(String cellPhone) {
        if (cellPhone == null || cellPhone.length() < 11) {
            ToastUtlis.show(getActivity(), "电话格式不对");
        }

        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.CALL_PHONE)) {
                ToastUtlis.show(getActivity(), "请开启电话权限");

                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                startActivity(intent);
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.CALL_PHONE}, 8);
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + cellPhone));
                if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent);
                Log.e("CALL打电话：", "tel:" + cellPhone);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + cellPhone));
            if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivity(intent);
            Log.e("CALL打电话：", "tel:" + cellPhone);
        }
    }

    public static Bitmap Create2DCode(String im_id,int width,int height){
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8"); //default is "ISO-8859-1"
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); //H
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix bitMatrix = null;
            bitMatrix = new QRCodeWriter().encode(im_id, BarcodeFormat.QR_CODE, width, height, hints);
            bitMatrix = deleteWhite(bitMatrix);
            int width1 = bitMatrix.getWidth();
            int height1 = bitMatrix.getHeight();
            int[] pixels = new int[width1*height1];
            for (int y = 0; y < height1; y++) {
                for (int x = 0; x < width1; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width1 + x] = 0xff000000;
                    } else {
                        pixels[y * width1 + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap =Bitmap.createBitmap(width1, height1, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width1, 0, 0, width1, height1);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * 删除二维码周边空白
     **/
    private static BitMatrix deleteWhite(BitMatrix matrix) {
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2] + 1;
        int resHeight = rec[3] + 1;
        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rec[0], j + rec[1]))
                    resMatrix.set(i, j);
            }
        }
        return resMatrix;
    }


    private void login() {
        String phone = SPUtil.getData("phone");
        String pwd = SPUtil.getData("pwd");
        if (phone != null && pwd != null) {
            String deviceToken = SPUtil.getData("deviceToken");
            LogUtil.e("-------------------------MineFragment用户登录过的手机号："+phone);
            RequestParams request = new RequestParams("http://www.yifang.example:20001/token/login");
            request.addBodyParameter("phone", phone);
            request.addBodyParameter("password", pwd);
            if (SmurfsApplication.mDeviceToken == null) {
                request.addBodyParameter("deviceToken", deviceToken);
            } else {
                request.addBodyParameter("deviceToken", SmurfsApplication.mDeviceToken);
            }
            request.setUseCookie(true);
            final String finalPhone = phone;
            final String finalPwd = pwd;
            x.http().post(request, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("-------------MineFragment易房登录：" + result);

                    List<HttpCookie> cookies = DbCookieStore.INSTANCE.getCookies();
                    for (HttpCookie cookie : cookies) {
                        String name = cookie.getName();
                        String value = cookie.getValue();
                        LogUtil.e("-------------------MineFragment登录cookies:name:" + name);

                        if (name.equals("JSESSIONID")) {
                            FinalContent.COOKIE = "JSESSIONID=" + value;
                            FinalContent.TOKE = value;
                            break;
                        }
                    }

                    try {
                        JSONObject json = new JSONObject(result);
                        String strCode = json.getString("code");
                        if (!StringUtils.isEmpty(strCode) && strCode.equals("0")) {
                            SmurfsApplication.loginBean = new Gson().fromJson(result, DidanLoginBean.class);
                            SPUtil.putData("phone", finalPhone);
                            SPUtil.putData("pwd", finalPwd);

                            if (SmurfsApplication.loginBean != null) {
                                SmurfsApplication.LoginStatus = SmurfsApplication.loginBean.getResult().getAccount().getApproveStatus();
                            }
                            LogUtil.e("---------------------------MineFragment登录成功,获取用户信息");
                            getUserInfo();
                            getUnreadPushLogCount();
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
        } else {
            LogUtil.e("-------------------------MineFragment用户登录信息为空");
        }
    }

    private void getUserInfo() {
        RequestParams request = new RequestParams("http://www.yifang.example:20001/app/member/selectById");
        request.addHeader("token", FinalContent.TOKE);
        request.addHeader("Cookie", FinalContent.COOKIE);
        request.setUseCookie(false);
        x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                swipeFlushView.setFlushing(false);
                swipeFlushView.setLoading(false);
                LogUtil.e("-------------易房获取用户信息详情：" + result);

                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject json = new JSONObject(result);
                        String strCode = json.getString("code");
                        LogUtil.e("-------------------易房获取用户信息详情code：" + strCode);
                        if (!StringUtils.isEmpty(strCode)) {
                            if (strCode.equals("0")) {
                                try {
                                    userInfoBean = new Gson().fromJson(result, DidanUserInfoBean.class);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                                if (userInfoBean != null && userInfoBean.getResult() != null) {
                                    SmurfsApplication.userInfoBean = userInfoBean;
                                    mHandler.sendEmptyMessage(1);
                                } else {
                                    LogUtil.e("-------------------易房获取用户信息详情:null");
                                }
                            }
                        } else {
                            LogUtil.e("-------------------易房获取用户信息详情code："+strCode);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtil.e("-------------------易房获取用户信息详情json解析异常："+e.toString());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (swipeFlushView != null) {
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void getUnreadPushLogCount() {
        RequestParams request = new RequestParams("http://www.yifang.example:20001/api/pushLog/selectUnreadPushLogCount");
        request.addHeader("token", FinalContent.TOKE);
        request.addHeader("Cookie", FinalContent.COOKIE);
        request.setUseCookie(false);
        x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String arg0) {
                swipeFlushView.setFlushing(false);
                swipeFlushView.setLoading(false);
                LogUtil.e("-------------易房获取未读消息数量：" + arg0);
                if (!TextUtils.isEmpty(arg0)) {
                    try {
                        JSONObject json = new JSONObject(arg0);
                        String strCode = json.getString("code");
                        LogUtil.e("-------------------易房未读消息数量code："+strCode);

                        if (!StringUtils.isEmpty(strCode)) {
                            if (strCode.equals("0")) {
                                int intUnreads = json.getInt("result");
                                if (intUnreads > 0) {
                                    tvUnreadNums.setVisibility(View.VISIBLE);
                                    tvUnreadNums.setText("" + intUnreads);
                                } else {
                                    tvUnreadNums.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            LogUtil.e("-------------------未读消息数量code："+strCode);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtil.e("-------------------未读消息数量json解析异常："+e.toString());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean arg1) {
                if (swipeFlushView != null) {
                    swipeFlushView.setFlushing(false);
                    swipeFlushView.setLoading(false);
                }
            }

            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void initShareDidan() {
        //取小图标
        UMImage thumb = new UMImage(getActivity(), R.mipmap.dd_share);

        //创建分享链接
        web = new UMWeb("http://www.yifang.example:20002/login/register.html?code=" + userInfoBean.getResult().getMyInviteCode() + "&id=" + userInfoBean.getResult().getId());
        web.setTitle("易房");//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription("易房让卖房更简单");//描述

        //创建分享对话框
        shareDialog = new DD_ShareDialog(getActivity(), R.style.MyDialogStyle, new DD_ShareDialog.DialogListener() {
            @Override
            public void onclick(View v) {
                //判断权限
                int permission = ContextCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE");
                if (v.getId() != R.id.share_cannel && permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                } else {
                    switch (v.getId()) {
                        case R.id.share_qq:
                            // 显示对话框
                            showLoadingDialog("分享易房...");
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ)
                                    .setCallback(umShareListener)
                                    .withMedia(web)
                                    .share();
                            shareDialog.dismiss();
                            break;
                        case R.id.share_zone:
                            showLoadingDialog("分享易房...");
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE)
                                    .setCallback(umShareListener)
                                    .withMedia(web)
                                    .share();
                            shareDialog.dismiss();
                            break;
                        //微信会话
                        case R.id.share_weixin:
                            showLoadingDialog("分享易房...");
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                                    .setCallback(umShareListener)
                                    .withMedia(web)
                                    .share();
                            shareDialog.dismiss();
                            break;
                        //朋友圈
                        case R.id.share_friend:
                            showLoadingDialog("分享易房...");
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .setCallback(umShareListener)
                                    .withMedia(web)
                                    .share();
                            shareDialog.dismiss();
                            break;
                        case R.id.share_sina:
                            showLoadingDialog("分享易房...");
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA)
                                    .setCallback(umShareListener)
                                    .withMedia(web)
                                    .share();
                            shareDialog.dismiss();
                            break;
                        case R.id.share_cannel:
                            shareDialog.dismiss();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }
    /**
     * 显示分享对话框
     */
    public void showShartDialog() {
        Window window = shareDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 设置显示位置
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
    }

    /**
     * 显示加载对话框
     */
    public void showLoadingDialog(String content) {
        if (content != null) {
            mLoadingDialog = new DD_LoadingDialog(getActivity(), content);
            mLoadingDialog.show();
            //获得窗口句柄
            Window window = mLoadingDialog.getWindow();
            //获得窗口属性
            Display d = getActivity().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = window.getAttributes();
            //获得宽度
            params.width = (int) (d.getWidth() * 0.5);
            //设置窗口透明度
            params.alpha = 0.8f;
            window.setAttributes(params);
        }
    }

    /**
     * 取消加载对话框
     */
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 分享回调接口
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrition 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(mLoadingDialog);
        }
        /**
         * @descrition 分享成功的回调
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtil.e("-----------------------------分享onResult");
            SocializeUtils.safeCloseDialog(mLoadingDialog);
            Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_SHORT).show();
        }
        /**
         * @descrition 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtil.e("-----------------------------分享onError");
            SocializeUtils.safeCloseDialog(mLoadingDialog);
            if(t.getMessage().contains("2008")) {
                Toast.makeText(getActivity(), "请安装客户端", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(getActivity(), "分享失败" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        /**
         * @descrition 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtil.e("-----------------------------分享onCancel");
            SocializeUtils.safeCloseDialog(mLoadingDialog);
            //只有微博提示分享取消
            if (platform.name().equals("SINA")) {
                Toast.makeText(getActivity(), "分享取消", Toast.LENGTH_SHORT).show();
            }

        }
    };

    private boolean checkUserLogin() {
        if (SmurfsApplication.loginBean == null) {
            startActivity(new Intent(mActivity, DidanLoginActivity.class));
            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

}
