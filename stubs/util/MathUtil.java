package util;

/** Stand-in for the media engine's numeric helpers. */
public final class MathUtil {
    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
