package com.torsalio.wallpaper.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times from the server come as "yyyy-MM-dd HH:mm:ss" in the device's time zone.
 */
public class DateUtil {

    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String SHOW_FORMAT = "yyyy-MM-dd HH:mm";
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * A server time shown to the minute, e.g. "2022-05-25 16:03:05" gives "2022-05-25 16:03". A
     * value that does not parse is shown as it came.
     */
    public static String EtoTime(String time) {
        if (time == null) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat(SERVER_FORMAT, Locale.CHINA).parse(time);
            return new SimpleDateFormat(SHOW_FORMAT, Locale.CHINA).format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * A time in seconds since 1970 (the end of a posting pause), shown like EtoTime.
     */
    public static String EtoTimeDy(int seconds) {
        return new SimpleDateFormat(SHOW_FORMAT, Locale.CHINA).format(new Date(seconds * 1000L));
    }

    /**
     * Milliseconds of a server time, 0 if it does not parse.
     */
    public static long getTimesTamp(String time) {
        try {
            return new SimpleDateFormat(SERVER_FORMAT, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Full years from the birthday to today; month is 1 to 12.
     */
    public static int calculateAge(int year, int month, int day) {
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - year;
        int nowMonth = now.get(Calendar.MONTH) + 1;
        if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return age;
    }

    /**
     * The star sign of a birthday, e.g. month 7, day 15 gives "巨蟹座".
     */
    public static String getZodiac(int month, int day) {
        String[] signs = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
                "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        // The first day of the next sign in each month, January to December.
        int[] startDays = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        return day < startDays[month - 1] ? signs[month - 1] : signs[month];
    }

    /**
     * Local midnight of the date; month is 1 to 12.
     */
    public static long convertDateToTimestamp(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    /**
     * Local midnight of a "yyyy-MM-dd" date, 0 if it does not parse.
     */
    public static long convertDateToYsetoday(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Whole days from end back to start, e.g. start on the 10th and end on the 7th give 3.
     */
    public static long getDaysBetweenTimestamps(long start, long end) {
        return Math.round((start - end) / (double) DAY);
    }

    /**
     * A span of milliseconds as "HH:mm:ss"; hours go past 24, e.g. 90061000 gives "25:01:01".
     */
    public static String convertTimeToHMS(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
