package com.norlerix.chdc.utils;

/**
 * 登录后保存的会话信息，请求时放到 token 和 Cookie 头里
 */
public class FinalContent {
    // JSESSIONID 的值
    public static String TOKE = "";
    // "JSESSIONID=" + 值
    public static String COOKIE = "";
}
