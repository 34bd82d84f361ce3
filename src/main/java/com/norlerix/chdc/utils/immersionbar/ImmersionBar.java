/*
 * Builder for a window's system bars. with wraps an activity in a fresh instance,
 * navigationBarColor and hideBar record the choices, and init applies them to the window; nothing
 * changes until init runs.
 */
package com.norlerix.chdc.utils.immersionbar;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏、导航栏设置：with(activity) 链式设置，init() 生效
 */
public class ImmersionBar {
    private Activity activity;
    private Integer navigationBarColor;
    private BarHide barHide;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * @param colorRes 颜色资源 id
     */
    public ImmersionBar navigationBarColor(int colorRes) {
        // The color resource is resolved right away rather than in init.
        navigationBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        this.barHide = barHide;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        // Null means the color was never set; the call is also skipped below Lollipop, where
        // Window has no navigation bar color setter.
        if (navigationBarColor != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setNavigationBarColor(navigationBarColor);
        }
        if (barHide == BarHide.FLAG_HIDE_BAR) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
