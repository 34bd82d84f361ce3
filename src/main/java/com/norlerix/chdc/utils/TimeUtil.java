/*
 * Converts between epoch milliseconds and formatted date text, using the device's default time
 * zone and locale.
 */
package com.norlerix.chdc.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    /**
     * 毫秒 -> "yyyy-MM-dd HH:mm"
     */
    public static String getStringTimeFormLong(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    /**
     * 按给定格式解析时间，返回毫秒；解析失败返回 0
     */
    public static long getDatelongMills(String format, String date) {
        try {
            // Only ParseException is caught, and it returns 0, the same value as the epoch itself.
            return new SimpleDateFormat(format).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
