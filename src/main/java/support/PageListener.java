package support;

import androidx.viewpager.widget.ViewPager;

import com.fenviro.android.tv.ui.activity.HomeActivity;

/** Follows the home pager: selects the type and shows the header views on the home page. */
public final class PageListener implements ViewPager.OnPageChangeListener {
    public final HomeActivity activity;

    public PageListener(HomeActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Moves the grid only when it differs. Together with the check in ScrollListener, this
        // stops the grid and the pager from calling each other in a loop.
        if (activity.binding.typeGrid.getSelectedPosition() != position) activity.binding.typeGrid.setSelectedPosition(position);
        // The header views come back only on the home page.
        if (position == 0) activity.showHomeViews();
    }
}
