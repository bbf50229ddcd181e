package support;

import android.view.View;

import androidx.leanback.widget.C_2;
import androidx.lifecycle.z_2;

import app.holder.ComponentHolder;
import app.home.HomeFragment;

import com.fenviro.android.tv.bean.Result;
import com.fenviro.android.tv.bean.Style;
import com.fenviro.android.tv.bean.Vod;
import com.fenviro.android.tv.ui.activity.HomeActivity;
import com.fenviro.android.tv.ui.custom.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

import presenter.VodPresenter;

import setting.Settings;

/**
 * Takes in the home site's content: its name replaces the title's loading text, its types follow
 * the home entry of the type grid (and pager), its videos become the rows after the home page's
 * last title row, and the focus saved before loading comes back.
 */
public final class DataObserver implements z_2 {
    public final HomeActivity activity;

    public DataObserver(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Called with the home site's Result. The types, the pager, the rows and the focus are updated
     * in this order.
     */
    @Override
    public void m(Object value) {
        Result result = (Result) value;
        activity.lastResult = result;
        // The title shows the home site's name and no longer the loading text.
        activity.binding.siteTitle.setText(config.ConfigHub.vod.getHome().getName());
        HomeFragment fragment = activity.getHomeFragment();
        ((ProgressLayout) fragment.binding.second).showState(ProgressLayout.CONTENT);
        ComponentHolder types = activity.classAdapter;
        // Keeps entry 0, the home type, and drops the rest; with only that entry, nothing is
        // removed.
        types.removeItems(1, ((List<?>) types.primary).size() - 1);
        types.addAll(1, result.getTypes());
        // Runs after the type list changes, because the pager's page count reads that list.
        activity.pagerAdapter.d();
        ComponentHolder rows = fragment.rowAdapter;
        int start = fragment.indexOfMoreRow();
        // With no more-row yet, the video rows go at the end.
        if (start < 0) start = ((List<?>) rows.primary).size();
        // Removes the video rows of an earlier load, from start to the end, so reloading doesn't
        // stack them.
        rows.removeItems(start, ((List<?>) rows.primary).size() - start);
        List<C_2> added = new ArrayList<>();
        List<Vod> list = result.getList();
        int columns = Settings.getColumns();
        // Cuts the list into rows of "columns" videos. For example, 12 videos at 5 columns give
        // rows of 5, 5 and 2; an empty list adds no row.
        for (int i = 0; i < list.size(); i += columns) {
            ComponentHolder row = new ComponentHolder(new VodPresenter(fragment, fragment, Style.rect()));
            // The slice is copied, so the row doesn't keep a view into the result's list.
            row.setItems(new ArrayList<>(list.subList(i, Math.min(i + columns, list.size()))));
            added.add(new C_2(row));
        }
        rows.addAll(start, added);
        // Focus comes back only after the new rows exist. It is then cleared, so a later load
        // won't move it again.
        View focus = activity.focusView;
        if (focus != null) focus.requestFocus();
        activity.focusView = null;
    }
}
