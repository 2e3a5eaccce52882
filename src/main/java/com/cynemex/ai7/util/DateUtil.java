/*
 * Date helpers: each formatting call builds a new SimpleDateFormat in the default locale, toDate
 * wraps epoch milliseconds, and isSameDay compares two day strings by parsing both.
 */
package com.cynemex.ai7.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    public static Date toDate(long millis) {
        return new Date(millis);
    }

    /** Whether two "yyyy-MM-dd" dates name the same day; false when either can't be read. */
    public static boolean isSameDay(String day1, String day2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            // parse(String) ignores any text after a readable date, so two strings that begin with
            // the same day compare equal.
            return format.parse(day1).equals(format.parse(day2));
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }
}
