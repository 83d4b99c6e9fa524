// Stand-in for the broil support library's DateUtils (date formatting helpers).
package com.broil.support.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** Server date strings come as "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd". */
    private static final String[] INPUT_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatMillis(long millis, String pattern) {
        return format(millis, pattern);
    }

    /** Now, formatted with pattern. */
    public static String format(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    public static String formatNow(String pattern) {
        return format(pattern);
    }

    public static String formatToday(String pattern) {
        return format(pattern);
    }

    public static String getCurrentTime(String pattern) {
        return format(pattern);
    }

    /** Reformats a server date string; returns it unchanged when it cannot be parsed. */
    public static String formatDate(String date, String pattern) {
        if (date == null) {
            return null;
        }
        for (String input : INPUT_PATTERNS) {
            try {
                Date d = new SimpleDateFormat(input, Locale.getDefault()).parse(date);
                return new SimpleDateFormat(pattern, Locale.getDefault()).format(d);
            } catch (ParseException e) {
                // try the next input pattern
            }
        }
        return date;
    }

    public static String format(String date, String pattern) {
        return formatDate(date, pattern);
    }
}
