/*
 * Static app-wide settings: a mutable update flag, a debug switch, the app's external storage
 * folder, a picker request code, a preference key and the WeChat app ID.
 */
package com.norlerix.chdc.constants;

import android.os.Environment;

public class Constant {
    public static boolean isUpdateThis = true;
    public static final boolean DEBUG = true;
    /**
     * Evaluated once at class load, so it keeps whatever storage root was current then.
     */
    public static final String fielDir = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/Smurfs";
    public static final int REQ_MULTIPLE_PICKER = 1001;
    public final static String Sp_token = "token";
    public static final String WeiXinAPP_ID = "YOUR_WECHAT_APP_ID";

}
