// Stand-in for leanback's grid layout manager.
package androidx.leanback.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for leanback's grid layout manager: lines of numRows items along the grid's
 * orientation. E0 is its posted relayout.
 */
public final class GridLayoutManager extends RecyclerView.LayoutManager {
    public GridLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    /** Lays the grid out again. */
    public void E0() {
        requestLayout();
    }
}
