package com.norlerix.chdc.utils.immersionbar;

/**
 * 要隐藏的系统栏
 */
public enum BarHide {
    // 隐藏状态栏和导航栏
    FLAG_HIDE_BAR
}
