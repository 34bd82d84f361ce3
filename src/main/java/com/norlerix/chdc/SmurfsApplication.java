/*
 * Starts process-wide libraries once in onCreate: xUtils, then Fresco, then Umeng push. It also
 * holds mutable static state that activities read and write directly, such as login data, city
 * lists, home filter choices and building-detail hand-offs. The push registration callback fills
 * mDeviceToken and also saves it in SPUtil, so login can fall back to a stored token when this
 * run's registration has not finished. getLocation rebuilds a BDLocation from coordinates saved in
 * SPUtil.
 */
package com.norlerix.chdc;

import android.app.Application;

import com.baidu.location.BDLocation;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.norlerix.chdc.model.DidanBuildingBean;
import com.norlerix.chdc.model.DidanBuildingDetailBean;
import com.norlerix.chdc.model.DidanCircleBean;
import com.norlerix.chdc.model.DidanCityBean;
import com.norlerix.chdc.model.DidanItemTypeBean;
import com.norlerix.chdc.model.DidanLoginBean;
import com.norlerix.chdc.model.DidanUserInfoBean;
import com.norlerix.chdc.umengpush.UmengNotificationService;
import com.norlerix.chdc.utils.SPUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.zaaach.citypicker.model.City;

import org.xutils.common.util.LogUtil;
import org.xutils.x;

import java.util.List;

/**
 * 应用入口：初始化 xUtils、Fresco、友盟推送，并保存各页面共用的数据
 */
public class SmurfsApplication extends Application {
    /**
     * Set in onCreate, so getInstance returns null until the Application object has been created.
     */
    private static SmurfsApplication instance;

    // 登录信息，loginBean 不为空即已登录
    public static DidanLoginBean loginBean;
    // 账号认证状态 approveStatus（"1" 已认证）
    public static String LoginStatus;
    /**
     * Cleared together with loginBean and LoginStatus by DidanOtherLoginActivity.clearLogin.
     */
    public static DidanUserInfoBean userInfoBean;
    // 友盟推送的设备号（同时存在 SPUtil "deviceToken"）
    public static String mDeviceToken;
    // 推送：账号在别处登录 / 账号状态有变
    public static boolean isOhterLogin = false;
    public static boolean isNowLogin = false;
    // 消息已全部读过
    public static boolean isAllRead = false;

    // 城市、省份列表，当前城市
    public static DidanCityBean cityList;
    public static DidanCityBean provinceList;
    public static City selectCity;

    // 楼盘筛选条件（DidanSelectActivity），isSelectOver 为 true 时首页按条件重新查询
    public static DidanCityBean.Result selectTown;
    public static DidanCircleBean.Result selectCircle;
    public static DidanItemTypeBean.Result selectItem1;
    public static DidanItemTypeBean.Result selectItem2;
    public static DidanItemTypeBean.Result selectItem3;
    public static DidanItemTypeBean.Result selectItem4;
    public static DidanItemTypeBean.Result selectItem5;
    public static DidanItemTypeBean.Result selectItem6;
    // 单价、总价排序：0 不排，1 由低到高，2 由高到低
    public static int isSingleLowHigh = 0;
    public static int isTotalLowHigh = 0;
    public static boolean isSelectOver = false;

    // 报备时搜索到的楼盘
    public static DidanBuildingBean searchBuilding;
    // 楼盘详情的图片，楼盘相册页读取
    public static List<DidanBuildingDetailBean.Result.Img> imageInfoList;
    // 楼盘详情页最后的收藏状态：0 未收藏，1 已收藏
    public static int buildCollectState = 0;

    public static SmurfsApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so getInstance returns this object for the rest of the process.
        instance = this;
        // xUtils has to be initialized before any activity calls x.http() for its requests.
        x.Ext.init(this);
        Fresco.initialize(this);
        initPush();
    }

    /**
     * 友盟推送：appkey、channel、secret 取自 AndroidManifest 的 meta-data
     */
    private void initPush() {
        // The common SDK is set up before PushAgent is used. The null argument leaves the push
        // secret to the manifest meta-data.
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        PushAgent pushAgent = PushAgent.getInstance(this);
        // Incoming push messages are handed to UmengNotificationService.
        pushAgent.setPushIntentServiceClass(UmengNotificationService.class);
        // Registration is asynchronous, so mDeviceToken stays null until onSuccess runs. Until
        // then DidanLoginActivity sends the token saved in SPUtil by an earlier run.
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogUtil.e("-------------友盟推送注册成功：deviceToken:" + deviceToken);
                mDeviceToken = deviceToken;
                // Saving the token lets a later process start send it before that run's own
                // registration completes.
                SPUtil.putData("deviceToken", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                // Failure only logs, and mDeviceToken keeps its previous value, which is null on a
                // fresh start.
                LogUtil.e("-------------友盟推送注册失败：" + s + " " + s1);
            }
        });
    }

    /**
     * 当前位置：设置里保存的经纬度（SPUtil "latitude"、"longitude"），没有设置时返回 null
     */
    public BDLocation getLocation() {
        String latitude = SPUtil.getData("latitude");
        String longitude = SPUtil.getData("longitude");
        // Both keys must be saved; if only one is present the method still returns null.
        if (latitude == null || longitude == null) {
            return null;
        }
        BDLocation location = new BDLocation();
        // Double.parseDouble throws NumberFormatException when a saved value is not a decimal
        // number; for example, "30.5" parses to 30.5.
        location.setLatitude(Double.parseDouble(latitude));
        location.setLongitude(Double.parseDouble(longitude));
        return location;
    }
}
