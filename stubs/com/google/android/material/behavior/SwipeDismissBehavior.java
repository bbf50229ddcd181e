// Stand-in for Material's SwipeDismissBehavior (shortened members).
package com.google.android.material.behavior;

import android.view.View;

/**
 * d_2 is the swipe direction (0 start-to-end, 1 end-to-start, 2 any); v tells whether a view may be swiped away;
 * listener, when its owner sets one, hears of a view that was dismissed.
 */
public class SwipeDismissBehavior<V extends View> {
    public int d_2 = 2;
    public OnDismissListener listener;

    public boolean v(View view) {
        return true;
    }

    public interface OnDismissListener {
        void onDismiss(View view);
    }
}
