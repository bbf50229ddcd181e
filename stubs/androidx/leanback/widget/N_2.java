// Stand-in for leanback's presenter view holder.
package androidx.leanback.widget;

import android.view.View;

/**
 * Stand-in for leanback's presenter view holder: the view a presenter made for one item.
 */
public class N_2 {
    public final View view;

    public N_2(View view) {
        this.view = view;
    }
}
