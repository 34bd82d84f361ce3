/*
 * Writes info and warning logs under the tag chdc, but only while Constant.DEBUG is true; a null
 * message is logged as the text null.
 */
package com.norlerix.chdc.utils;

import android.util.Log;

import com.norlerix.chdc.constants.Constant;

public class LogUtils {
    private static final String TAG = "chdc";

    public static void i(String msg) {
        if (Constant.DEBUG) Log.i(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        if (Constant.DEBUG) Log.w(TAG, String.valueOf(msg));
    }
}
