/*
 * Sends HTTP requests through one shared xUtils HttpManager held in a lazily created singleton.
 * add picks GET or POST and attaches an HttpCallBack that shows the wait dialog, parses the reply
 * and notifies the listener. cancel stops the request that was added most recently.
 */
package com.norlerix.chdc.http;

import android.app.Activity;

import org.xutils.HttpManager;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * http请求
 */
public class CallHttpServer {
    private HttpManager http;
    private static CallHttpServer callServer = null;
    /**
     * Only the newest request's handle is kept; each add overwrites the previous one.
     */
    private Callback.Cancelable cancelable;

    private CallHttpServer() {
        http = x.http();
    }

    /**
     * Synchronized, so that concurrent first calls still create a single instance.
     */
    public static synchronized CallHttpServer getRequestInstance() {
        if (callServer == null) {
            callServer = new CallHttpServer();
        }
        return callServer;
    }

    /**
     * 添加一个请求到请求队列
     *
     * @param activity     上下文
     * @param params       请求参数
     * @param httpListner  回调函数
     * @param what         请求标识
     * @param clazz        请求结果类型(用于解析成bean)
     * @param isPost       是否是post请求
     * @param iscancelable 等待框是否可取消
     * @param iscontent    是否显示等待框
     */
    public <T> void add(Activity activity, RequestParams params, HttpListener<T> httpListner,
                        int what, Class<T> clazz, boolean isPost, boolean iscancelable, boolean iscontent) {
        LogUtil.i(params.getUri());
        if (isPost) {
            cancelable = http.post(params, new HttpCallBack<T>(activity, clazz, httpListner, what, iscancelable, iscontent));
        } else {
            cancelable = http.get(params, new HttpCallBack<T>(activity, clazz, httpListner, what, iscancelable, iscontent));
        }
    }


    /**
     * 取消请求
     */
    public void cancel() {
        // Requires at least one earlier add, and cancels only the most recent request.
        cancelable.cancel();
    }
}
