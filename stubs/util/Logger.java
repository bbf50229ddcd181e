package util;

import android.util.Log;

/** Stand-in for the media engine's log wrapper. */
public final class Logger {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
