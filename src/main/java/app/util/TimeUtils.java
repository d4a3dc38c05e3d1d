/*
 * Four entry points onto one integer division of a time difference by a unit.
 */
package app.util;

/**
 * Spans between two times in milliseconds, counted in the given unit (1 for milliseconds, 60 * 1000
 * for minutes, and so on).
 */
public class TimeUtils {

    public static long getTimeSpan(long time, long other, long unit) {
        // Integer division truncates toward zero: (150_000 - 0) / 60_000 gives 2. A time earlier
        // than other gives zero or a negative span.
        return (time - other) / unit;
    }

    public static long minutesBetween(long time, long other, long unit) {
        return getTimeSpan(time, other, unit);
    }

    public static long timeDifference(long since, long unit) {
        return getTimeSpan(System.currentTimeMillis(), since, unit);
    }

    /**
     * Same as timeDifference; the result is in whatever unit is passed.
     */
    public static long hoursSince(long since, long unit) {
        return timeDifference(since, unit);
    }
}
