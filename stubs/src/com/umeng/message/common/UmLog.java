// Stand-in for Umeng push's com.umeng.message.common.UmLog (absent from the served com.umeng.sdk:push 4.2.0).
package com.umeng.message.common;

import android.util.Log;

public class UmLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
