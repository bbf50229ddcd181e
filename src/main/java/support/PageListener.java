package support;

import androidx.viewpager.widget.ViewPager;

import com.fenviro.android.tv.ui.activity.HomeActivity;

/**
 * Follows the home pager: the type grid selects the page's type, and the home page shows the
 * home header views again.
 */
public final class PageListener implements ViewPager.OnPageChangeListener {
    public final HomeActivity activity;
    public final int kind;

    public PageListener(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        if (activity.binding.typeGrid.getSelectedPosition() != position) activity.binding.typeGrid.setSelectedPosition(position);
        if (position == 0) activity.showHomeViews();
    }
}
