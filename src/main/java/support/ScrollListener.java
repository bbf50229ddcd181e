/*
 * Keeps the home pager in step with the type grid: when the grid selects a child, the pager moves
 * to that position.
 */
package support;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.fenviro.android.tv.ui.activity.HomeActivity;

/**
 * Follows the type grid: the selected type's page is shown in the pager.
 */
public final class ScrollListener extends OnChildViewHolderSelectedListener {
    public final HomeActivity activity;

    public ScrollListener(int kind, HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        // Negative positions are ignored, and the pager is moved only when it differs.
        // PageListener makes the same check before setting the grid, so the two do not keep
        // re-setting each other.
        if (position >= 0 && activity.binding.pager.getCurrentItem() != position) activity.binding.pager.setCurrentItem(position);
    }
}
