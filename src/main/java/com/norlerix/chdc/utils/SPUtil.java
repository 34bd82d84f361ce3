/*
 * Static string get and put on the SharedPreferences file user, which is opened from the
 * application instance on every call. Values are stored with apply, so the write to disk happens
 * in the background.
 */
package com.norlerix.chdc.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.norlerix.chdc.SmurfsApplication;

/**
 * 保存登录信息、设备号、协议状态等（SharedPreferences "user"）
 */
public class SPUtil {
    private static SPUtil instance;

    public static SPUtil getInstance() {
        if (instance == null) {
            instance = new SPUtil();
        }
        return instance;
    }

    private static SharedPreferences sp() {
        return SmurfsApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static void putData(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /**
     * 没有保存过时返回 null
     */
    public static String getData(String key) {
        return sp().getString(key, null);
    }
}
