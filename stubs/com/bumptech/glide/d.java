// Stand-in for a close-after-use helper and a permission request helper, both reached under this short name.
package com.bumptech.glide;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Closing a resource after a block (d); a permission request (s, T, e) that asks the platform for ungranted ones. */
public final class d {
    /** Hears the result of a permission request. */
    public interface PermissionResult {
        void onGranted(List<String> permissions, boolean all);

        default void onDenied(List<String> permissions, boolean never) {
        }
    }

    private final Activity activity;
    private final ArrayList<String> permissions = new ArrayList<>();

    private d(Activity activity) {
        this.activity = activity;
    }

    /** Closes the resource; a close failure is added to cause, or thrown when there is none. */
    public static void d(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }

    /** A permission request for the activity. */
    public static d s(Activity activity) {
        return new d(activity);
    }

    /** Adds permissions to request. */
    public d T(String... names) {
        for (String name : names) {
            if (!permissions.contains(name)) {
                permissions.add(name);
            }
        }
        return this;
    }

    /** Reports the granted permissions; missing ones are requested and reported denied for now. */
    public void e(PermissionResult callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String name : permissions) {
            (activity.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED ? granted : denied).add(name);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            activity.requestPermissions(denied.toArray(new String[0]), 1024);
            callback.onDenied(denied, false);
        }
    }
}
