/*
 * Static formatters for timestamps and durations. Patterns use the default locale and time zone,
 * durations are split into two-digit fields, and getTimeString picks a pattern by comparing the
 * timestamp's calendar day with today and with yesterday.
 */
package com.solvotix.common.component.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts for chat lists, call timers and countdowns.
 */
public class TimeHelper {

    /** Two messages more than 5 minutes apart get a new time line. */
    private static final long GAP = 5 * 60 * 1000L;

    public static String timeFormat(long millis, String pattern) {
        // A new SimpleDateFormat on every call, so no formatter state is shared between callers.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** "HH:mm:ss" for a duration in ms, e.g. 75000 gives "00:01:15". */
    public static String getTimeStrHaveHour(long millis) {
        long s = millis / 1000;
        // Hours are not capped: 90000000 ms (25 h) gives "25:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** "mm:ss" for a duration in ms, minutes not capped, e.g. 75000 gives "01:15". */
    public static String getTimeStrNoHour(long millis) {
        long s = millis / 1000;
        // Parts of a second are cut off, so 999 ms gives "00:00".
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /** True when the second time is more than 5 minutes after the first. */
    public static boolean compareTime(long first, long second) {
        // Exactly 5 minutes apart gives false, because the gap must exceed GAP; a second time
        // earlier than the first also gives false.
        return second - first > GAP;
    }

    /**
     * Today "HH:mm", yesterday "昨天 HH:mm", this year "MM-dd", earlier "yyyy-MM-dd"; with
     * withTime the time of day is added to the last two.
     */
    public static String getTimeString(long millis, boolean withTime) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        String time = timeFormat(millis, "HH:mm");
        if (sameDay(now, then)) {
            return time;
        }
        // A clone, so moving back one day leaves now untouched for the year test below.
        Calendar yesterday = (Calendar) now.clone();
        // DAY_OF_YEAR rolls over the year, so on January 1 yesterday is December 31 of the year
        // before.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(yesterday, then)) {
            return "昨天 " + time;
        }
        // The year is compared with now, not yesterday: a time from last December shown on January
        // 2 gets "yyyy-MM-dd".
        String date = now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                ? timeFormat(millis, "MM-dd") : timeFormat(millis, "yyyy-MM-dd");
        return withTime ? date + " " + time : date;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
