// Stand-in for the media engine's Log (shortened): t logs an error with its cause.
package q0;

import android.util.Log;

public final class c_2 {
    public static void t(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
