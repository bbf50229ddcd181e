package n;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

/** Stand-in for AppCompat's resource manager: drawables by id and cached tint filters. */
public class N0_2 {

    private static final LruCache<String, PorterDuffColorFilter> FILTERS = new LruCache<>(6);

    public static synchronized PorterDuffColorFilter h(int color, PorterDuff.Mode mode) {
        String key = color + ":" + mode;
        PorterDuffColorFilter filter = FILTERS.get(key);
        if (filter == null) FILTERS.put(key, filter = new PorterDuffColorFilter(color, mode));
        return filter;
    }

    public Drawable f(Context context, int resId) {
        // Plain platform lookup; AppCompat's manager also loads compat vectors and applies tint
        // hooks.
        return context.getDrawable(resId);
    }
}
