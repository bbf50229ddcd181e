// Stand-in for AndroidX's staggered grid.
package androidx.recyclerview.widget;

import android.view.View;

/**
 * Stand-in for AndroidX's staggered grid: spanCount lanes along the orientation. V0 is the gap
 * check run after scrolling stops: lanes whose first items start unevenly ask for a new layout.
 */
public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int GAP_HANDLING_NONE = 0;
    public static final int GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS = 2;

    public int gapStrategy = GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        this.spanCount = spanCount;
        // Any orientation but VERTICAL lays out horizontally here; AndroidX throws for values
        // other than the two constants.
        this.orientation = orientation;
    }

    /** Checks for gaps; true when one was found and a layout was requested. */
    public boolean V0() {
        if (getChildCount() == 0 || gapStrategy == GAP_HANDLING_NONE || recyclerView == null
                || !recyclerView.isAttachedToWindow()) {
            return false;
        }
        int lanes = Math.min(spanCount, getChildCount());
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (int i = 0; i < lanes; i++) {
            View child = getChildAt(i);
            int start = orientation == RecyclerView.VERTICAL ? child.getTop() : child.getLeft();
            min = Math.min(min, start);
            max = Math.max(max, start);
        }
        if (min != max) {
            requestLayout();
            return true;
        }
        return false;
    }
}
