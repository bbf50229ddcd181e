// Stand-in for AndroidX's grid layout manager.
package androidx.recyclerview.widget;

/**
 * Stand-in for AndroidX's grid layout manager: a vertical list placing spanCount items per row.
 */
public class GridLayoutManager extends RecyclerView.LayoutManager {
    public GridLayoutManager(int spanCount) {
        // A spanCount under 1 lays out as one span here; AndroidX throws.
        this.spanCount = spanCount;
    }
}
