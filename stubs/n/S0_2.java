package n;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;

/** Stand-in for AppCompat's theme helper: state sets and colours read from the theme. */
public final class S0_2 {

    public static final int[] b = {-android.R.attr.state_enabled};
    public static final int[] c = {android.R.attr.state_focused};
    public static final int[] d = {android.R.attr.state_pressed};
    public static final int[] e = {android.R.attr.state_checked};
    public static final int[] f_3 = new int[0];

    public static int c(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        try {
            return array.getColor(0, 0);
        } finally {
            array.recycle();
        }
    }

    public static ColorStateList d(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        try {
            return array.hasValue(0) ? array.getColorStateList(0) : null;
        } finally {
            array.recycle();
        }
    }

    public static int b(Context context, int attr) {
        ColorStateList list = d(context, attr);
        if (list != null && list.isStateful()) return list.getColorForState(b, list.getDefaultColor());
        TypedValue value = new TypedValue();
        // Falls back to half alpha when disabledAlpha is unresolved; AppCompat reads the float
        // without checking.
        float alpha = context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, value, true) ? value.getFloat() : 0.5f;
        int color = c(context, attr);
        return Color.argb(Math.round(Color.alpha(color) * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }
}
