// Stand-in for AndroidX's ContextCompat: drawables and permission checks of a context.
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Resource and permission lookups of a context. */
public final class ResourceCompat {
    private ResourceCompat() {}

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
