/*
 * Formats a number of seconds as a clock string for display.
 */
package com.example.album.trim;

import java.util.Locale;

public class DateUtil {

    /** Seconds as "mm:ss", or "hh:mm:ss" when withHour is set (e.g. 75 gives "01:15"). */
    public static String secondToTime(long seconds, boolean withHour) {
        // Without hours, the minutes absorb the hours: 3725 s gives h 1, m 2, s 5, so the result
        // is "62:05", or "01:02:05" with withHour.
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return withHour ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", h * 60 + m, s);
    }
}
