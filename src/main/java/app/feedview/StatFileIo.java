/*
 * Answers whether the app or its caller holds a named permission, treating any exception from the
 * check as not granted.
 */
package app.feedview;

import android.content.Context;
import android.content.pm.PackageManager;

/** Permission checks of the SDK's device lookups. */
public final class StatFileIo {

    public static boolean hasPermission(Context context, String permission) {
        try {
            return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            return false;
        }
    }
}
