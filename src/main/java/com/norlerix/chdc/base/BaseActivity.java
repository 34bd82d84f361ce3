/*
 * Base for screens: fixes the setup order in onCreate and gives subclasses helpers that build
 * token-carrying requests and send them through CallHttpServer. onCreate sets the layout from
 * setLayoutResouceId, binds views, registers the activity with AppManager, then calls initData,
 * initView and requestData in that order, so views are bound before any subclass hook runs.
 * initData registers a connectivity receiver that onDestroy unregisters, so overrides of initData
 * must call super. Otherwise onDestroy would try to unregister a receiver that was never
 * registered.
 */
package com.norlerix.chdc.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.norlerix.chdc.R;
import com.norlerix.chdc.http.CallHttpServer;
import com.norlerix.chdc.http.HttpListener;
import com.norlerix.chdc.utils.AppManager;
import com.norlerix.chdc.utils.SpUtils;
import com.norlerix.chdc.utils.ToastUtlis;
import com.norlerix.chdc.view.dialog.DD_LoadingDialog;
import com.umeng.message.PushAgent;

import org.xutils.http.RequestParams;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Refers to the activity itself and is assigned when the activity is constructed.
     */
    protected Activity mContext = this;
    protected Window window;

    private NetWorkChangeReceiver netWorkChangeReceiver;
    private IntentFilter intentFilter;

    protected DD_LoadingDialog mLoadingDialog;

    protected int pageNum = 1;
    protected int pageSize = 10;

    /**
     * Because setContentView is overridden, every layout set on this activity also reapplies the
     * navigation bar color.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setStatusBar();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Caches getWindow() into window before any layout is set.
        initWindow();
        setContentView(setLayoutResouceId());
        // Binding must come after setContentView, because the annotated views only exist once the
        // layout is inflated.
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();
        AppManager.getAppManager().addActivity(this);
        // 初始化数据信息
        initData(savedInstanceState);
        // 初始化view 绑定事件
        initView();
        // 请求网络 获取数据
        requestData();
    }

    protected  void setStatusBar(){
        // setNavigationBarColor exists only from API 21 (Lollipop), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * Each addRequest overload forwards to CallHttpServer.add with this activity. Overloads
     * without showLoading pass true, overloads without what pass 0, and all but the seven-argument
     * one pass isUseCache false and usePresenter true.
     */
    protected <T> void addRequest(RequestParams requestParams, HttpListener<T> listener, Class<T> clazz,int what){
        CallHttpServer.getRequestInstance().add(this, requestParams, listener,what, clazz, true,
                false, true);
    }

    protected <T> void addRequest(RequestParams requestParams, HttpListener<T> listener, Class<T> clazz,
                                  boolean showLoading,int what){
        CallHttpServer.getRequestInstance().add(this, requestParams, listener,what, clazz, showLoading,
                false, true);
    }

    protected <T> void addRequest(RequestParams requestParams, HttpListener<T> listener, Class<T> clazz){
        CallHttpServer.getRequestInstance().add(this, requestParams, listener,0, clazz, true,
                false, true);
    }

    protected <T> void addRequest(RequestParams requestParams, HttpListener<T> listener, Class<T> clazz,
                                  boolean showLoading){
        CallHttpServer.getRequestInstance().add(this, requestParams, listener,0, clazz, showLoading,
                false, true);
    }

    /**
     * A public wrapper, so code outside the subclasses can send a request through this activity.
     */
    public <T> void  addRequestPub(RequestParams requestParams, HttpListener<T> listener, Class<T> clazz,
                                   boolean showLoading) {
        addRequest(requestParams, listener, clazz, showLoading);
    }

    protected <T> void  addRequest(RequestParams requestParams, HttpListener<T> listener, Class<T> clazz,
                                   boolean showLoading, boolean isUseCache, boolean usePresenter) {
        CallHttpServer.getRequestInstance().add(this,requestParams, listener,0,clazz
                , showLoading, isUseCache, usePresenter);
    }
    protected void initWindow() {
        window = getWindow();
    }
    protected void initData(Bundle savedInstanceState) {
        // 网络监听相关
        intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        netWorkChangeReceiver = new NetWorkChangeReceiver();
        registerReceiver(netWorkChangeReceiver, intentFilter);
    }
    protected void initView() {}
    protected void requestData(){}

    /**
     * The token is read from SpUtils, with an empty string as the default, and sent as the "token"
     * header on every request built here.
     */
    protected RequestParams getParame(String url){
        String token = SpUtils.getInstance().getString("token","");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addHeader("token",token);

        return requestParams;
    }

    public RequestParams getParamePub(String url){
        return getParame(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 广播相关
        unregisterReceiver(netWorkChangeReceiver);

        // 管理相关
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * On each connectivity broadcast, checks the active network and shows a "network disconnected"
     * toast when there is none or it is unavailable.
     */
    private class NetWorkChangeReceiver extends BroadcastReceiver {

        private boolean isAvailable;
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context
                    .CONNECTIVITY_SERVICE);
            NetworkInfo net = connMgr.getActiveNetworkInfo();
            if (net != null && net.isAvailable()) {
                isAvailable = true;
            } else {
                ToastUtlis.show(context, "网络已断开");
                isAvailable = false;
            }
        }
    }


    protected abstract int setLayoutResouceId();

    /**
     * Null text shows nothing. Otherwise a new dialog is created and replaces mLoadingDialog. It
     * is sized to half the display width (1080 px gives 540) and drawn at 0.8 alpha.
     */
    public void showLoadingDialog(String text){
        if (text != null) {
            mLoadingDialog = new DD_LoadingDialog(this, text);
            mLoadingDialog.show();
            //获取屏幕高宽
            Display d = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = mLoadingDialog.getWindow().getAttributes();
            p.width = (int) (d.getWidth() * 0.5);
            p.alpha = 0.8f;
            mLoadingDialog.getWindow().setAttributes(p);
        }
    }

    /**
     * Dismisses only the dialog most recently stored in mLoadingDialog, and only while it is
     * showing.
     */
    public void dismissLoadingDialog(){
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
