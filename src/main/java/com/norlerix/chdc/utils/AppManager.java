/*
 * Keeps a static stack of activities. addActivity pushes one, and finishActivity removes it and
 * finishes it unless it is already finishing or destroyed, so calling it from onDestroy does not
 * finish the activity a second time.
 */
package com.norlerix.chdc.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 管理类
 */
public class AppManager {
    /**
     * Static, so every caller of getAppManager shares this one stack.
     */
    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            // 从 onDestroy 调用时（含横竖屏重建）已销毁，不再 finish
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.finish();
            }
        }
    }
}
