/*
 * Converts a span of milliseconds to whole days.
 */
package com.quararen.ut;

public class DateUtils {
    /** Whole days in a span of milliseconds, rounded down: -1 ms is -1, a day and a half is 1. */
    public static int getDayDiff(long millis) {
        // floorDiv rounds negative spans down, where plain division would give 0 for -1 ms.
        return (int) Math.floorDiv(millis, 24L * 60 * 60 * 1000);
    }
}
