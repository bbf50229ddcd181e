/*
 * Shows one type's videos as a grid of rows in a home pager page, and lets the user open folders
 * within it. loadPage asks viewModel for one page through a SiteTask, and results come back
 * through a ListenerAdapter. addItems splits videos into rows, and pager holds the paging state
 * that reload resets. Opening a folder pushes a Page and reloads, while popFolder pops one.
 * getTypeId follows the newest Page, otherwise the typeId argument.
 */
package fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.leanback.widget.C_2;

import app.holder.ComponentHolder;
import app.media.player.DelegatingHolder;
import app.presenter.VodCallback;
import app.tv.ListenerAdapter;

import base.BaseFragment;

import com.fenviro.android.tv.bean.Page;
import com.fenviro.android.tv.bean.Style;
import com.fenviro.android.tv.bean.Vod;
import com.fenviro.android.tv.ui.activity.VideoActivity;
import com.fenviro.android.tv.ui.custom.CustomVerticalGridView;

import java.util.ArrayList;
import java.util.List;

import model.SiteTask;
import model.SiteViewModel;
import presenter.SelectionListener;
import presenter.VodListener;
import presenter.VodPresenter;
import setting.Settings;

/** One type's page of the home pager. */
public class TypeFragment extends BaseFragment implements VodListener, VodCallback {
    public final Views binding = new Views();
    public final SelectionListener pager = new SelectionListener(this);
    public final List<Page> pages = new ArrayList<>();
    public ComponentHolder adapter;
    public Page restorePage;
    public boolean keepFocus;
    public final SiteViewModel viewModel = new SiteViewModel();

    /**
     * Builds the views in code: a FrameLayout with the grid and the progress view added after it,
     * so the progress view is drawn on top. The binding returned is a lambda giving that root.
     */
    @Override
    public V1.a_2 getBinding(LayoutInflater inflater, ViewGroup container) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        binding.grid = new CustomVerticalGridView(inflater.getContext());
        binding.progress = new DelegatingHolder(0, new ProgressBar(inflater.getContext()));
        root.addView(binding.grid);
        root.addView(binding.progress.getRoot());
        return () -> root;
    }

    @Override
    public void initView() {
        widget.RowSelector rows = new widget.RowSelector();
        rows.addPresenter(new selector.GridRowPresenter(16, 1, 1), VodPresenter.class);
        rows.addClassPresenter(Vod.class, new VodPresenter(this, Style.list()));
        adapter = new ComponentHolder(rows);
        binding.grid.setAdapter(new androidx.leanback.widget.B_2(adapter));
        binding.grid.setPadding(util.ImageLoader.dp(24), util.ImageLoader.dp(8), util.ImageLoader.dp(24), 0);
        binding.grid.setVerticalSpacing(util.ImageLoader.dp(16));
        binding.grid.addOnScrollListener(pager);
        viewModel.result.observe(this, new ListenerAdapter(0, this));
    }

    @Override
    public void initData() {
        loadPage(getTypeId(), "1");
    }

    public String getKey() {
        return getArguments().getString("key");
    }

    public String getTypeId() {
        return pages.isEmpty() ? getArguments().getString("typeId") : pages.get(pages.size() - 1).getVodId();
    }

    public void loadPage(String typeId, String page) {
        pager.loading = true;
        // shownTypeId is set when the request starts, not when it ends, so focusGrid compares
        // against the last requested type.
        shownTypeId = typeId;
        viewModel.execute(viewModel.result, new SiteTask(0, viewModel, typeId, page));
    }

    public void addItems(List<Vod> items, Style style) {
        List<C_2> rows = new ArrayList<>();
        int columns = Settings.getColumns();
        // Rows take Settings.getColumns() items each. For example, 10 items at 4 columns give rows
        // of 4, 4 and 2, each with its own VodPresenter in the given style.
        for (int i = 0; i < items.size(); i += columns) {
            ComponentHolder row = new ComponentHolder(new VodPresenter(this, style));
            row.setItems(new ArrayList<>(items.subList(i, Math.min(i + columns, items.size()))));
            rows.add(new C_2(row));
        }
        // Appends the new rows after those already shown, using the adapter's current size as the
        // index.
        adapter.addAll(((ArrayList) adapter.primary).size(), rows);
    }

    @Override
    public void onLoadMore(String page) {
        loadPage(getTypeId(), page);
    }

    @Override
    public void onItemClick(Vod item) {
        if (item.isFolder()) {
            // The Page records the folder's vodId and the row it was clicked in, from positionOf.
            pages.add(new Page(item.getVodId(), Style.list(), positionOf(item)));
            reload();
            return;
        }
        VideoActivity.start(getActivity(), getKey(), item.getVodId(), item.getVodName(), item.getVodPic());
    }

    public boolean filterVisible;
    public String shownTypeId;

    public static TypeFragment newInstance(String key, com.fenviro.android.tv.bean.Class type) {
        TypeFragment fragment = new TypeFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("key", key);
        args.putString("typeId", type.getTypeId());
        args.putBoolean("folder", false);
        args.putParcelable("style", Style.rect());
        fragment.setArguments(args);
        return fragment;
    }

    public void popFolder() {
        // Needs at least one open folder, since remove throws on an empty list. The popped Page
        // stays in restorePage.
        restorePage = pages.remove(pages.size() - 1);
        reload();
    }

    public void focusGrid() {
        // Reloads only when the type to show differs from the one last requested.
        if (!getTypeId().equals(shownTypeId)) reload();
        binding.grid.requestFocus();
    }

    public void setFilterVisible(boolean visible) {
        filterVisible = visible;
    }

    private void reload() {
        // Clears the rows and resets the pager to page 1 with more pages expected, then asks for
        // page "1" again.
        adapter.clear();
        pager.page = 1;
        pager.hasMore = true;
        loadPage(getTypeId(), "1");
    }

    private int positionOf(Vod item) {
        List<?> rows = (List<?>) adapter.primary;
        for (int i = 0; i < rows.size(); i++) {
            Object row = rows.get(i);
            // Matches either the item itself or a row whose item list contains it; 0 when no row
            // holds it.
            if (row == item || (row instanceof C_2 && ((List<?>) ((C_2) row).a.primary).contains(item))) return i;
        }
        return 0;
    }

    @Override
    public boolean onLongClick(Vod item) {
        // Returning false leaves long clicks unhandled.
        return false;
    }

    public static final class Views {
        public CustomVerticalGridView grid;
        public DelegatingHolder progress;
    }
}
