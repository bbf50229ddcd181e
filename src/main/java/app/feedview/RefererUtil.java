package app.feedview;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

/** Where the app was opened from, for the launch part of a session header. */
public final class RefererUtil {
    /** The referrer of the activity that started the app, or "" when unknown. */
    public static String getReferer(Context context) {
        // Only an Activity has getReferrer, so other contexts such as the application give "".
        if (!(context instanceof Activity)) {
            return "";
        }
        // Activity.getReferrer needs API 22.
        Uri referrer = ((Activity) context).getReferrer();
        return referrer == null ? "" : referrer.toString();
    }
}
