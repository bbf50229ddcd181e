package extractor;

import android.util.Log;

/** Stand-in for the media engine's deferred warning. */
public final class MessageReporter {
    public static final String TAG = "MessageReporter";

    public static void report(String message) {
        Log.w(TAG, message);
    }
}
