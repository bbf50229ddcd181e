// Stand-in for leanback's list row presenter.
package selector;

import android.view.ViewGroup;

import androidx.leanback.widget.B_2;
import androidx.leanback.widget.C_2;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.N_2;
import androidx.leanback.widget.O_2;

/** A row (C_2) as a horizontal grid, spacingDp apart in numRows rows. */
public class GridRowPresenter extends O_2 {
    public final int spacingDp;
    public final int numRows;

    public GridRowPresenter(int spacingDp, int numRows, int style) {
        this.spacingDp = spacingDp;
        this.numRows = numRows;
    }

    @Override
    public N_2 onCreateViewHolder(ViewGroup parent) {
        HorizontalGridView grid = new HorizontalGridView(parent.getContext());
        grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        grid.setNumRows(numRows);
        grid.setHorizontalSpacing((int) (spacingDp * parent.getResources().getDisplayMetrics().density));
        return new N_2(grid);
    }

    @Override
    public void onBindViewHolder(N_2 holder, Object item) {
        ((HorizontalGridView) holder.view).setAdapter(new B_2(((C_2) item).a));
    }
}
