/*
 * Starts the given activity class with a plain explicit Intent that carries no extras or flags.
 */
package com.norlerix.chdc.utils;

import android.app.Activity;
import android.content.Intent;

public class EaseUtils {
    /**
     * 打开一个页面
     */
    public static void openActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }
}
