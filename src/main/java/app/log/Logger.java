package app.log;

import android.util.Log;

import event.RefreshEvent;

import java.util.ArrayList;
import java.util.List;

/** The home log: d records a focused item's line and posts it as RefreshEvent 12. */
public final class Logger {
    private static final String TAG = "Home";
    /**
     * Grows until clear is called.
     */
    private static final List<String> lines = new ArrayList<>();

    public static synchronized void d(String message) {
        lines.add(message);
        // Posted while the lock is held, so listeners run inside it; the line is kept even if
        // posting throws.
        RefreshEvent.post(12, message);
    }

    public static synchronized void flush() {
        // Writes every kept line again on each call; only clear empties the list.
        for (String line : lines) Log.d(TAG, line);
    }

    public static synchronized void clear() {
        lines.clear();
    }
}
