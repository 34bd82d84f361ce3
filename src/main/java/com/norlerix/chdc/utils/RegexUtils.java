/*
 * Whole-string regex checks that treat null as invalid.
 */
package com.norlerix.chdc.utils;

public class RegexUtils {
    /**
     * 11 位手机号
     */
    public static boolean validateMobilePhone(String phone) {
        // matches needs the whole string to fit: 13812345678 passes, while 12812345678 fails on
        // its second digit.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 只含数字
     */
    public static boolean isNumber(String str) {
        return str != null && str.matches("\\d+");
    }
}
