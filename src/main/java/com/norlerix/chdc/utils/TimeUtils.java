/*
 * Converts between epoch-millisecond values, mostly passed in as decimal strings, and text in
 * fixed date and time patterns, and also builds chat time labels, elapsed-time strings and daily
 * time-window checks. Most helpers format through one static SimpleDateFormat per pattern, created
 * once and using the device's default time zone and locale. A few helpers build their own
 * formatter on each call instead. The string-taking formatters return null for null or empty
 * input, and Long.parseLong throws NumberFormatException for non-numeric text.
 */
package com.norlerix.chdc.utils;

import android.text.TextUtils;
import android.text.format.Time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * date 类工具类
 */
public class TimeUtils {
	/**
	 * The C-suffixed formatters write 年, 月 and 日 after the year, month and day digits instead of
	 * hyphens; the others use hyphens and colons.
	 */
	private static SimpleDateFormat yyyyMMddhhmmssFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private static SimpleDateFormat yyyyMMddhhmmssFormatterC = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
	private static SimpleDateFormat yyyyMMddhhmmFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	private static SimpleDateFormat yyyyMMddhhmmFormatterC = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
	private static SimpleDateFormat yyyyMMddFormatter = new SimpleDateFormat("yyyy-MM-dd");
	private static SimpleDateFormat yyyyMMddFormatterC = new SimpleDateFormat("yyyy年MM月dd日");


	private static SimpleDateFormat HHmmFormatter = new SimpleDateFormat("HH:mm");
	private static SimpleDateFormat HHmmssFormatter = new SimpleDateFormat("HH:mm:ss");
	private static SimpleDateFormat MMddFormatter = new SimpleDateFormat("MM月dd日");
	private static SimpleDateFormat MMFormatter = new SimpleDateFormat("MM");
	private static SimpleDateFormat ddFormatter = new SimpleDateFormat("dd");

	public static String formatyyyyMMdd(String millisText) {
		if (TextUtils.isEmpty(millisText)) {
			return null;
		}
		return yyyyMMddFormatter.format(new Date(Long.parseLong(millisText)));
	}
	public static String formatyyyyMMddData(String dateText) {
		if (TextUtils.isEmpty(dateText)) {
			return null;
		}
		Date date = null;
		try {
			date=	yyyyMMddFormatter.parse(dateText);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
		// The result is the millisecond value of local midnight at the start of that day, as text;
		// e.g. in UTC+8, "1970-01-02" gives "57600000".
		return String.valueOf(date.getTime());
	}
    public static String formatyyyyMMddC(String millisText) {
        if (TextUtils.isEmpty(millisText)) {
            return null;
        }
        return yyyyMMddFormatterC.format(new Date(Long.parseLong(millisText)));
    }

    public static String formatHHmm(String millisText) {
		if (TextUtils.isEmpty(millisText)) {
			return null;
		}
		return HHmmFormatter.format(new Date(Long.parseLong(millisText)));
	}
	public static Long dateToStamp(String s)  {
         long ts = 0;
		try {
			// Only the clock fields are parsed, so the date defaults to 1 January 1970 in the
			// default zone; e.g. in UTC, "01:00:00" gives 3600000. Parse failure leaves the value
			// at 0.
			ts = HHmmssFormatter.parse(s).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return ts;
	}

	public static String formatHHmmss(String millisText) {
		if (TextUtils.isEmpty(millisText)) {
			return null;
		}
		return HHmmssFormatter.format(new Date(Long.parseLong(millisText)));
	}

	public static String formatMMddC(String millisText) {
		if (TextUtils.isEmpty(millisText)) {
			return null;
		}
		return MMddFormatter.format(new Date(Long.parseLong(millisText)));
	}

	public static String formatyyyyMMddhhmmss(String millisText) {
		if (TextUtils.isEmpty(millisText)) {
			return null;
		}
		return yyyyMMddhhmmssFormatter.format(new Date(Long.parseLong(millisText)));
	}

	public static String formatyyyyMMddhhmmssC(String millisText) {
		if (TextUtils.isEmpty(millisText)) {
			return null;
		}
		return yyyyMMddhhmmssFormatterC.format(new Date(Long.parseLong(millisText)));
	}

	public static String formatyyyyMMddhhmm(String millisText) {
		if (TextUtils.isEmpty(millisText)) {
			return null;
		}
		return yyyyMMddhhmmFormatter.format(new Date(Long.parseLong(millisText)));
	}

	public static String formatyyyyMMddhhmmC(String millisText) {
		if (TextUtils.isEmpty(millisText)) {
			return null;
		}
		return yyyyMMddhhmmFormatterC.format(new Date(
				Long.parseLong(millisText)));
	}

	/**
	 * 格式化聊天时间
	 *
	 * @param millisText
	 * @return 时:分、昨天 或 月日
	 */
	public static String formatShoetTimeChat(String millisText) {
		if (TextUtils.isEmpty(millisText)) {
			return null;
		}
		long timeStamp = Long.parseLong(millisText);
		long now = System.currentTimeMillis();
		// Only the day-of-month numbers are compared below, not full dates.
		String messageTime = ddFormatter.format(timeStamp);
		String nowTime = ddFormatter.format(now);
		final long interval = now - timeStamp;

		// Same day: less than 24 hours old and the same day number; e.g. a message at 09:00 seen
		// at 17:30 that day shows "09:00".
		if (interval < (24 * 60 * 60 * 1000)
				&& (Integer.parseInt(nowTime) == Integer.parseInt(messageTime))) {
			return HHmmFormatter.format(new Date(Long.parseLong(millisText)));
		} else if (interval < (2 * 24 * 60 * 60 * 1000)
				&& (Integer.parseInt(nowTime) == Integer.parseInt(messageTime) + 1)) {
			// Under 48 hours old with today's day number one greater; e.g. a message on the 4th at
			// 23:00 seen on the 5th at 08:00 shows 昨天.
			return "昨天";
		} else {
			// Every other case shows only month and day.
			return MMddFormatter
					.format(new Date(Long.parseLong(millisText)));
		}
	}

	/**
	 * 日期转换成字符串
	 *
	 * @param date
	 * @return str
	 */
	public static String fromDateToYMD(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Calendar.MONTH counts from 0, hence the +1. No field is zero-padded, so 9 hours 5
		// minutes ends as "9:5".
		String str = calendar.get(Calendar.YEAR) + "-"
				+ (calendar.get(Calendar.MONTH) + 1) + "-"
				+ calendar.get(Calendar.DATE) + " "
				+ calendar.get(Calendar.HOUR_OF_DAY) + ":"
				+ calendar.get(Calendar.MINUTE);
		return str;
	}

	/**
	 * 日期转换成字符串
	 *
	 * @param date
	 * @return str
	 */
	public static String fromDateToYMDHMS(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Produces the same text as fromDateToYMD, ending at the minute.
		String str = calendar.get(Calendar.YEAR) + "-"
				+ (calendar.get(Calendar.MONTH) + 1) + "-"
				+ calendar.get(Calendar.DATE) + " "
				+ calendar.get(Calendar.HOUR_OF_DAY) + ":"
				+ calendar.get(Calendar.MINUTE);
		return str;
	}

	/**
	 * 判断当前时间是否在设定的时间内
	 *
	 * @param h1     起
	 * @param m1
	 * @param h2     止
	 * @param m2
	 * @param source 要判断的时间
	 * @return
	 */
	public static boolean isCurrentInTimeScope(int h1, int m1, int h2, int m2,
											   Date source) {
		long stamp = source.getTime();
		Time time = new Time();
		time.set(stamp);

		// time1 and time2 take source's date and seconds, with only hour and minute replaced, so
		// both bounds fall on source's own day.
		Time time1 = new Time();
		time1.set(stamp);
		time1.hour = h1;
		time1.minute = m1;
		Time time2 = new Time();
		time2.set(stamp);
		time2.hour = h2;
		time2.minute = m2;
		boolean ret = false;
		if (time1.before(time2)) {// time1 比 time2早
			// Both ends are inclusive; e.g. with 08:00–18:00, a source time of 12:30 or exactly
			// 18:00 gives true.
			if (!time.before(time1) && !time.after(time2)) {// time1<time<time2
				ret = true;
			}
		} else {// time1>time2，跨天
			// 起始时间移到前一天
			time1.set(time1.toMillis(true) - (1000 * 60 * 60 * 24));
			if (!time.before(time1) && !time.after(time2)) {
				ret = true;
			}
			// 当天的起始时间之后也算在范围内
			Time startTime = new Time();
			// startTime is today's 22:00 again, so 23:15 matches through this check. With equal
			// bounds, every time of day ends up true.
			startTime.set(time1.toMillis(true) + (1000 * 60 * 60 * 24));
			if (!time.before(startTime)) {
				ret = true;
			}
		}
		return ret;
	}

	/**
	 * 判断日期是否是同一天;
	 *
	 * @param data1
	 * @param data2
	 * @return 是否为同一天;
	 */
	public static boolean isSameDay(Date data1, Date data2) {
		// The dates are compared as calendar-day text in the default time zone, so the times of
		// day are ignored.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String time1 = simpleDateFormat.format(data1);
		String time2 = simpleDateFormat.format(data2);
		if (time1.equals(time2)) {
			return true;
		} else {
			return false;
		}
	}

	public static String getTime(int ts) {
		SimpleDateFormat times = new SimpleDateFormat("HH:mm:ss");
		times.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
		// The int is treated as milliseconds and formatted in GMT, so the local offset does not
		// shift it; e.g. 3723000 gives "01:02:03". Values of 24 hours or more wrap around, so
		// 90000000 gives "01:00:00".
		return times.format(ts);
	}

	public static String getCountTimeByLong(long finishTime) {
		// Milliseconds are cut to whole seconds and split into hours, minutes and seconds, with
		// hours not wrapped; e.g. 3725000 gives "01:02:05".
		int totalTime = (int) (finishTime / 1000);// 秒
		int hour = 0, minute = 0, second = 0;

		if (3600 <= totalTime) {
			hour = totalTime / 3600;
			totalTime = totalTime - 3600 * hour;
		}
		if (60 <= totalTime) {
			minute = totalTime / 60;
			totalTime = totalTime - 60 * minute;
		}
		if (0 <= totalTime) {
			second = totalTime;
		}
		StringBuilder sb = new StringBuilder();
		if (hour < 10) {
			sb.append("0").append(hour).append(":");
		} else {
			sb.append(hour).append(":");
		}
		if (minute < 10) {
			sb.append("0").append(minute).append(":");
		} else {
			sb.append(minute).append(":");
		}
		if (second < 10) {
			sb.append("0").append(second);
		} else {
			sb.append(second);
		}
		return sb.toString();

	}

	public static String formatLongToTimeStr(Long l) {
		int hour = 0;
		int minute = 0;
		int second = 0;
		// The input is read as seconds; e.g. 3725 gives "1：2：5", with no padding and with
		// full-width colons.
		second = l.intValue();
		if (second >= 60) {
			minute = second / 60; // 取整
			second = second % 60; // 取余
		}
		if (minute >= 60) {
			hour = minute / 60;
			minute = minute % 60;
		}
		return ( hour + "：" + minute + "：" + second);
	}
	/**
	 * 将Date转化为String类型
	 *
	 * @param date
	 * @return
	 */
	public static String DateToStr(Date date) {
		// A new formatter is made on each call instead of reusing the shared
		// yyyyMMddhhmmssFormatter.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String str = format.format(date);

		return str;
	}



}
