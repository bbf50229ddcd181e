package n;

import android.graphics.PorterDuff;

/** Stand-in for AppCompat's drawable manager: its default tint mode. */
public final class r_2 {

    public static final PorterDuff.Mode b = PorterDuff.Mode.SRC_IN;
}
