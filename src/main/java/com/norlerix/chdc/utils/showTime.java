/*
 * Turns a millisecond timestamp into a relative Chinese label based on its distance from now. Past
 * and future times are treated alike, because the absolute difference is used.
 */
package com.norlerix.chdc.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 根据时间来显示"..前"
 */
public class showTime {
	public static String showTime(long time) {
		long ago = Math.abs(System.currentTimeMillis() - time);
		String time1;
		// For example, 90000 ms gives 1分钟前 and 5 hours gives 5小时前. Anything from 12 to 24 hours
		// gives 1天前, and 24 hours or more shows the full date and time.
		if (ago < 1 * 60 * 1000) {
			time1 = ago  / 1000 + "秒钟前";
		} else if (ago >= 1 * 60 * 1000 && ago < 1 * 60 * 60 * 1000) {
			time1 = ago / (60 * 1000) + "分钟前";
		} else if ((ago >= 1 * 60 * 60 * 1000) && (ago < 12 * 60 * 60 * 1000)) {
			time1 = ago / (60 * 60 * 1000) + "小时前";
		} else if ((ago >= 12 * 60 * 60 * 1000) && (ago < 24 * 60 * 60 * 1000)) {
			time1 = "1天前";
		} else {
			Date timeFormat = new Date(time);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			time1 = sdf.format(timeFormat);
		}
		return time1;
	}
}
