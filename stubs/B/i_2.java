package B;

import android.content.Context;
import android.content.res.ColorStateList;

/** Stand-in for AndroidX's context helper: colour lists by resource id. */
public final class i_2 {

    /**
     * Context.getColorStateList needs API 23; ContextCompat also works on older releases.
     */
    public static ColorStateList c(Context context, int resId) {
        return context.getColorStateList(resId);
    }
}
