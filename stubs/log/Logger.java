// Stand-in for the DLNA renderer's logger: a tag and the lowest android.util.Log level it writes.
package log;

import android.util.Log;

public final class Logger {
    public final String tag;
    public final int level;

    public Logger(String tag, int level) {
        this.tag = tag;
        this.level = level;
    }

    public static void debug(Logger logger, String message) {
        if (logger.level <= Log.DEBUG) {
            Log.d(logger.tag, message);
        }
    }
}
