/*
 * Parses dates written as year-month-day with SimpleDateFormat, either into a Calendar or
 * re-rendered as an abbreviated month, day and year string, using the default locale and time
 * zone.
 */
package com.zenvotro.moviestv.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class DateUtils {
    public static final DateUtils INSTANCE = new DateUtils();

    private DateUtils() {
    }

    /**
     * On unparseable input the ParseException is swallowed and the Calendar still holds the
     * current time, so callers cannot tell a failure from today.
     */
    public final Calendar parseDate(String str) {
        Intrinsics.checkParameterIsNotNull(str, "str");
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            calendar.setTime(sdf.parse(str));
        } catch (ParseException ex) {
        }
        return calendar;
    }

    /**
     * Returns an empty string when the input does not match the pattern; the month name follows
     * the default locale.
     */
    public final String formatDate(String str) {
        Intrinsics.checkParameterIsNotNull(str, "str");
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            calendar.setTime(sdf.parse(str));

            SimpleDateFormat newFormat = new SimpleDateFormat("MMM dd, yyyy");
            return newFormat.format(calendar.getTime());
        } catch (ParseException ex) {
            return "";
        }

    }
}
