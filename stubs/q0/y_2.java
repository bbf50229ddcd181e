package q0;

import android.os.Build;

/** Stand-in for the media engine's Util (shortened): SDK level, empty byte array, time units. */
public final class y_2 {
    public static final int a = Build.VERSION.SDK_INT;
    public static final byte[] f = new byte[0];

    public static long S(long timeUs) {
        return timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }

    public static long msToUs(long timeMs) {
        return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }
}
