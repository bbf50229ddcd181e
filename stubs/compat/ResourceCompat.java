// Stand-in for AndroidX's ContextCompat: drawables and permission checks of a context.
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ResourceCompat {
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        // Needs API 23, while ContextCompat also works on older versions.
        return context.checkSelfPermission(permission);
    }
}
