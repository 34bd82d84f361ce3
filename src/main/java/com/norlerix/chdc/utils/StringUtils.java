/*
 * Small string helpers: an empty check that counts null as empty, a plain decimal check, and
 * trimming of trailing zeros after a decimal point.
 */
package com.norlerix.chdc.utils;

public class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 整数或小数，如 "100"、"123.45"
     */
    public static boolean isNumeric(String str) {
        // No sign or exponent is allowed, so "-1", "1." and ".5" all fail.
        return str != null && str.matches("\\d+(\\.\\d+)?");
    }

    /**
     * 去掉小数末尾多余的 0，如 "12000.00" -> "12000"，"1.50" -> "1.5"
     */
    public static String cutSmall(String str) {
        // Without a dot nothing is trimmed, so "12000" keeps its zeros.
        if (str == null || !str.contains(".")) {
            return str;
        }
        str = str.replaceAll("0+$", "");
        return str.endsWith(".") ? str.substring(0, str.length() - 1) : str;
    }
}
