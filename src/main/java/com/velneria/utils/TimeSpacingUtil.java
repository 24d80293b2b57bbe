/*
 * Converts between Unix timestamps held as strings and formatted date text, and builds date and
 * time labels anchored on 10:00 tomorrow in the device's default time zone. Most relative-date
 * methods start from getTomorrow10Hour, which hands each caller a fresh Calendar, so each can
 * shift it by days without affecting the others. get2Hour instead rounds a point two hours ahead
 * onto a half-hour slot. No state is shared, and each call builds its own SimpleDateFormat.
 */
package com.velneria.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeSpacingUtil {

	public static String timeStamp2Date(String ts, String format) {
		if (ts == null || ts.isEmpty() || ts.equals("null")) {
			return "";
		}
		if (format == null || format.isEmpty()) {
			format = "yyyy-MM-dd HH:mm:ss";
		}
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		// Appending three zeros turns a seconds timestamp into milliseconds as text, e.g.
		// "1700000000" becomes 1700000000000; a non-numeric string throws NumberFormatException
		// instead of returning empty.
		Long tsl = Long.valueOf(ts + "000");
		String date = sdf.format(new Date(tsl));
		return date;
	}

	/**
	 * isMillis says whether ts is already in milliseconds or in seconds that need scaling; unlike
	 * the two-argument form, format is used as given with no default.
	 */
	public static String timeStamp2Date(String ts, String format, boolean isMillis) {
		if (ts == null || ts.isEmpty() || ts.equals("null")) {
			return "";
		}
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		// 是毫秒时间戳
		if (isMillis) {
			return sdf.format(new Date(Long.valueOf(ts).longValue()));
		}
		// 不是毫秒时间戳
		Long tsl = Long.valueOf(ts + "000");
		return sdf.format(new Date(tsl));
	}

	public static String date2TimeStamp(String date, String format) {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			// Returns whole seconds since the epoch; any parse failure, including a null date or
			// format, is caught and yields an empty string.
			return String.valueOf(sdf.parse(date).getTime() / 1000);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String date2TimeStamp(String date_str, boolean isSec) {
		try {
			// With isSec true the input must include seconds and the result stays in milliseconds;
			// otherwise the input has minute precision and the result is divided down to seconds.
			if (isSec) {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				return String.valueOf(sdf.parse(date_str).getTime());
			}
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			return String.valueOf(sdf.parse(date_str).getTime() / 1000);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * 明天10点的日期
	 */
	public static String getCurrentDate() {
		Calendar calendar = getTomorrow10Hour();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
		return formatter.format(calendar.getTime());
	}
	
	public static String get2DaysLaterDate() {
		Calendar calendar = getTomorrow10Hour();
		// Two days past tomorrow, i.e. three days from today, still at 10:00.
		calendar.add(Calendar.DAY_OF_MONTH, 2);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
		return formatter.format(calendar.getTime());
	}
	
	public static String get2HoursLaterString() {
		Calendar tomorrow10Hour = getTomorrow10Hour();
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
		// The hour is fixed at 10:00 by getTomorrow10Hour, so the result is always the Chinese
		// word for tomorrow followed by 10:00.
		return "明天" + formatter.format(tomorrow10Hour.getTime());
	}
	
	public static String get2HoursLaterAllString() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return formatter.format(getTomorrow10Hour().getTime());
	}
	
	public static Calendar get2Hour() {
		Calendar calendar = Calendar.getInstance();
		// Two hours in milliseconds are added to the current time before rounding.
		long c = System.currentTimeMillis() + 1000 * 60 * 60 * 2;
		Date date = new Date(c);
		calendar.setTime(date);
		int minutes = calendar.get(Calendar.MINUTE);
		// Rounds to a half-hour slot: minutes 0–25 become :30 of the same hour, 26–55 become :00
		// of the next hour, and 56–59 become :30 of the next hour; e.g. 14:40 now gives 16:40,
		// then 17:00.
		if (minutes <= 25) {
			calendar.set(Calendar.MINUTE, 30);
		} else if (minutes > 55) {
			calendar.add(Calendar.HOUR_OF_DAY, 1);
			calendar.set(Calendar.MINUTE, 30);
		} else {
			calendar.add(Calendar.HOUR_OF_DAY, 1);
			calendar.set(Calendar.MINUTE, 0);
		}
		return calendar;
	}
	/**
	 * weeks is a millisecond timestamp string; the result is the Chinese word for today plus HH:mm
	 * when it falls on the current date, otherwise the Chinese weekday name plus HH:mm.
	 */
	public static String getTimetoWeekTime(String weeks){
		String[] weekdays = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
		if (weeks == null || weeks.isEmpty() || weeks.equals("null")) {
			return "";
		}

		Calendar calendar = Calendar.getInstance();
		Date date = new Date();
		// 今天日期
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		calendar.setTime(new Date(Long.valueOf(weeks)));
		// DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one indexes weekdays from 0; the
		// clamp keeps the index non-negative.
		int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		if (w < 0) {
			w = 0;
		}
		// 取日期
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
		SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
		// Same-day is decided by comparing the yyyy-MM-dd text of now and of the timestamp.
		if (TextUtils.equals(sdf.format(date), dateFormatter.format(calendar.getTime()))) {
			return "今天" + formatter.format(calendar.getTime());

		} else {
			return weekdays[w] + formatter.format(calendar.getTime());
		}

	}

	public static String get2DaysLaterString() {
		String[] weekdays = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
		Calendar calendar = getTomorrow10Hour();
		calendar.add(Calendar.DAY_OF_MONTH, 2);
		int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		if (w < 0) {
			w = 0;
		}
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
		return weekdays[w] + formatter.format(calendar.getTime());
	}
	
	public static String get2DaysLaterAllString() {
		Calendar calendar = getTomorrow10Hour();
		calendar.add(Calendar.DAY_OF_MONTH, 2);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return formatter.format(calendar.getTime());
	}
	
	/**
	 * Each call builds a new Calendar from now, moves it one day forward (Calendar handles month
	 * and year rollover) and sets 10:00:00.000, so callers may change the returned instance
	 * freely.
	 */
	public static Calendar getTomorrow10Hour() {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_YEAR, +1);
		calendar.set(Calendar.HOUR_OF_DAY, 10);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar;
	}
	public static String getTomorrow() {
		Calendar calendar = getTomorrow10Hour();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
		return formatter.format(calendar.getTime());
	}
	public static String getStartTime() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return formatter.format(getTomorrow10Hour().getTime());
	}
	public static String get3DaysLaterDate() {
		Calendar calendar = getTomorrow10Hour();
		// Shifts tomorrow 10:00 by two more days and keeps only the date.
		calendar.add(Calendar.DAY_OF_MONTH, 2);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
		return formatter.format(calendar.getTime());
	}
	public static String getEndTime() {
		Calendar calendar = getTomorrow10Hour();
		calendar.add(Calendar.DAY_OF_MONTH, 2);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");
		return formatter.format(calendar.getTime());
	}
}
