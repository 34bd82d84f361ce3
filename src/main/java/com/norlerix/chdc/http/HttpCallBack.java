/*
 * xUtils callback for one request. The constructor may create and show a spinner dialog for the
 * calling activity. On success it parses the JSON reply into clazz, shows a toast instead of
 * calling the listener when the reply is marked as tokened, and otherwise passes the parsed object
 * and the request code to the listener. Every terminal callback dismisses a showing dialog and
 * then drops the activity and listener references.
 */
package com.norlerix.chdc.http;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.gson.Gson;
import com.norlerix.chdc.base.BaseBean;
import com.norlerix.chdc.utils.LogUtils;
import com.norlerix.chdc.utils.ToastUtlis;

import org.xutils.common.Callback;

/**
 * 异步请求回调
 */
public class HttpCallBack<T> implements Callback.CommonCallback<String> {
    private WaitDialog mWaitDialog;
    private Activity mActivity;
    private HttpListener<T> httpListener;
    /**
     * Holds the caller's request code (what), which is returned unchanged to onSucceed so one
     * listener can tell its requests apart.
     */
    private int count;
    private Class<T> clazz;

    public HttpCallBack(Activity mActivity, Class<T> clazz, final HttpListener<T> httpListener, int count, boolean iscancelable, boolean iscontent) {
        this.mActivity = mActivity;
        this.clazz = clazz;
        this.httpListener = httpListener;
        this.count = count;
        if (mActivity != null) {
            if (iscontent) {
                mWaitDialog = new WaitDialog(mActivity);
                mWaitDialog.setCancelable(iscancelable);
                mWaitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }

                });
            }
        }

        // The dialog is shown only when one was created and the activity is not finishing, so that
        // a dialog is never attached to a dying window.
        if (mWaitDialog != null && !mActivity.isFinishing() && !mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.w(result);
        // The cast requires clazz to be a BaseBean subtype; any other type throws
        // ClassCastException here.
        BaseBean bean = (BaseBean) new Gson().fromJson(result, clazz);
        if (bean.isTokened()) {
            ToastUtlis.show(mActivity, "该账号在其他设备登录，请尽快核实账号信息");
        } else {
            // The JSON is parsed a second time to get an instance typed as T for the listener.
            httpListener.onSucceed(new Gson().fromJson(result, clazz), count);
        }
        // References are released only when a dialog was showing. Without a dialog, the activity
        // and listener stay referenced.
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
            mActivity = null;
            httpListener = null;
        }

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // Errors are only logged; the listener is never told that the request failed.
        LogUtils.w("onError" + ex.getMessage());
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
            mActivity = null;
            httpListener = null;
        }
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
            mActivity = null;
            httpListener = null;
        }
    }

    @Override
    public void onFinished() {
        // This is the same cleanup as in the other callbacks, so whichever runs first while the
        // dialog is showing does the work.
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
            mActivity = null;
            httpListener = null;
        }
    }
}
