/*
 * Spaces grid items evenly.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Even spacing for a grid of spanCount columns. */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spaceDp;

    public SpaceItemDecoration(int spanCount, int spaceDp) {
        this.spanCount = spanCount;
        this.spaceDp = spaceDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = Math.round(spaceDp * parent.getResources().getDisplayMetrics().density);
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // spaceDp is scaled by density, e.g. 10 at density 3 gives 30 px. With 3 columns the
        // left/right insets are 0/20, 10/10 and 20/0, so every gap is 30 px and each item loses 20
        // px; rows after the first get space on top.
        outRect.set(column * space / spanCount, position >= spanCount ? space : 0,
                space - (column + 1) * space / spanCount, 0);
    }
}
