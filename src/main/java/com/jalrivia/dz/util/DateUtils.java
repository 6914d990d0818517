/*
 * Converts between Date, epoch milliseconds and strings, building a new SimpleDateFormat on each
 * call, so the default locale and time zone apply. normalizeDate round-trips a time through its
 * pattern to drop fields the pattern omits, and formatMillis normalises before formatting.
 */
package com.jalrivia.dz.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static long getMillis(Date date) {
        return date.getTime();
    }

    public static String formatMillis(long millis, String pattern) throws ParseException {
        Date date = normalizeDate(millis, pattern);
        return format2(date, pattern);
    }

    public static String format2(Date date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }


    public static Date parse2(String input, String pattern) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
            return format.parse(input);
    }

    public static long parseMillis(String input, String pattern) throws ParseException {
        Date date = parse2(input, pattern);
        // A null Date from parse2 becomes 0 rather than an exception.
        if (date == null) {
            return 0L;
        }
        return getMillis(date);
    }

    /**
     * Example: with pattern yyyy-MM-dd, any time on a given day comes back as that day's midnight
     * in the default time zone.
     */
    public static Date normalizeDate(long millis, String pattern) throws ParseException {
        String s = format2(new Date(millis), pattern);
        return parse2(s, pattern);
    }

}
