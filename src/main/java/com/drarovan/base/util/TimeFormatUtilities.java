/*
 * Turns a duration into short English text: under a minute it prints seconds with three decimals,
 * and from a minute on it prints whole hours, minutes and seconds. The TimeUnit entry point
 * converts to fractional seconds and delegates to the seconds formatter.
 */
package com.drarovan.base.util;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Formats durations for people to read, such as "1 h 2 min 3 s" or "1.500 s".
 */
public final class TimeFormatUtilities {

    private TimeFormatUtilities() {
    }

    public static String getHumanReadableDuration(final long duration, final TimeUnit timeUnit) {
        // Converting through nanoseconds keeps the sub-second part, so 1500 ms becomes 1.5e9 ns,
        // then 1.5 s, and prints as "1.500 s".
        return getHumanReadableDurationForSeconds(timeUnit.toNanos(duration) / 1e9);
    }

    /**
     * Below a minute, the seconds are shown with milliseconds ("0.250 s"); from a minute on, whole
     * hours, minutes and seconds are shown, leaving out leading zero parts ("2 min 5 s").
     */
    public static String getHumanReadableDurationForSeconds(final double seconds) {
        if (Math.abs(seconds) < 60) {
            // Locale.ENGLISH keeps the decimal separator a dot whatever the default locale is.
            return String.format(Locale.ENGLISH, "%.3f s", seconds);
        }
        final long totalSeconds = Math.round(Math.abs(seconds));
        final long hours = totalSeconds / 3600;
        // 3723.4 s rounds to 3723, which gives 1 h, 2 min and 3 s; minutes and seconds are always
        // printed, so 3600 s becomes "1 h 0 min 0 s".
        final long minutes = (totalSeconds / 60) % 60;
        final StringBuilder s = new StringBuilder(seconds < 0 ? "-" : "");
        if (hours > 0) {
            s.append(hours).append(" h ");
        }
        s.append(minutes).append(" min ").append(totalSeconds % 60).append(" s");
        return s.toString();
    }
}
