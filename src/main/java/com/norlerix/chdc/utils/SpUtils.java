/*
 * Instance-based string storage in the SharedPreferences file config, kept apart from the user
 * file. getInstance lazily creates the single object, and each read or write reopens the file
 * through the application instance.
 */
package com.norlerix.chdc.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.norlerix.chdc.SmurfsApplication;

/**
 * 通用的 SharedPreferences（"config"），如搜索历史
 */
public class SpUtils {
    private static SpUtils instance;
    private SharedPreferences sp() {
        return SmurfsApplication.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static SpUtils getInstance() {
        if (instance == null) {
            instance = new SpUtils();
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
