/*
 * Shows a collection of Vod items as a vertical grid of fixed-width rows and opens the item the
 * user picks. initView must run before initData and onLoadMore, because it creates mainAdapter,
 * the scroll listener and the view model they use. Items come either from collect at initData or
 * from later CollectRequest pages. loadRows packs them into rows of Settings.getColumns() items
 * and keeps rowAdapter on the last row, so the next batch fills that row first. A click sets
 * RESULT_OK on the host, then opens either a folder list or a video screen.
 */
package app.home;

import android.app.Activity;
import android.support.v4.media.session.q;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.leanback.widget.B_2;
import androidx.leanback.widget.C_2;

import app.tv.ListenerAdapter;

import app.holder.ComponentHolder;

import com.fenviro.android.tv.R;
import com.fenviro.android.tv.bean.Collect;
import com.fenviro.android.tv.bean.Result;
import com.fenviro.android.tv.bean.Style;
import com.fenviro.android.tv.bean.Vod;
import com.fenviro.android.tv.ui.activity.VideoActivity;
import com.fenviro.android.tv.ui.activity.VodActivity;
import com.fenviro.android.tv.ui.custom.CustomVerticalGridView;

import setting.Settings;

import base.BaseFragment;

import selector.GridRowPresenter;
import widget.RowSelector;
import presenter.SelectionListener;
import presenter.VodListener;

import app.presenter.VodCallback;
import presenter.VodPresenter;

import util.ImageLoader;

import provider.ModelProvider;

import com.google.common.collect.Lists;

import V1.a_2;

import model.CollectRequest;
import model.CollectViewModel;

import java.util.ArrayList;
import java.util.List;

public class CollectFragment extends BaseFragment implements VodListener, VodCallback {

    public q binding;

    /**
     * Holds one entry per row; loadRows always appends new rows at its end.
     */
    public ComponentHolder mainAdapter;
    /**
     * Always the most recently built row, whose items may still be short of a full row. It is null
     * until the first rows are built, so the first call to loadRows skips the top-up.
     */
    public ComponentHolder rowAdapter;

    public CollectViewModel viewModel;
    /**
     * When this is null, initData loads nothing and onLoadMore sends no request.
     */
    public Collect collect;
    /**
     * Read from the fragment arguments on the first load-more and reused after that.
     */
    public String keyword;

    public SelectionListener selectionListener;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check covers a call that arrives before getBinding has run. Hiding the fragment
        // resets the grid.
        if (binding != null && !isVisibleToUser) ((CustomVerticalGridView) binding.d_2).reset();
    }

    @Override
    public a_2 getBinding(LayoutInflater inflater, ViewGroup container) {
        // Kept in a field so initView and setUserVisibleHint can reach the grid afterwards.
        return binding = q.v(inflater, container);
    }

    @Override
    public void initData() {
        if (collect != null) loadRows(collect.getList());
    }

    @Override
    public void initView() {
        RowSelector presenterSelector = new RowSelector();
        presenterSelector.addPresenter(new GridRowPresenter(16, 1, 1), VodPresenter.class);

        mainAdapter = new ComponentHolder(presenterSelector);

        ((CustomVerticalGridView) binding.d_2).setAdapter(new B_2(mainAdapter));
        ((CustomVerticalGridView) binding.d_2).setHeader(getActivity().findViewById(R.id.vanished), getActivity().findViewById(R.id.attachedControls));
        ((CustomVerticalGridView) binding.d_2).addOnScrollListener(selectionListener = new SelectionListener(this));
        ((CustomVerticalGridView) binding.d_2).setVerticalSpacing(ImageLoader.dp(16));

        viewModel = (CollectViewModel) new ModelProvider(this).get(CollectViewModel.class);
        // Results of later page requests arrive through this observer, not through a return value.
        viewModel.result.observe(this, new ListenerAdapter(16, this));
    }

    @Override
    public void onLoadMore(String keyword) {
        // Paging is skipped when the site key is "all". Calling equals on the literal keeps a null
        // key from throwing.
        if (collect != null && !"all".equals(collect.getSite().getKey())) {
            // getArguments must be non-null here the first time this runs.
            if (this.keyword == null) this.keyword = getArguments().getString("keyword");
            // The cached search keyword and the incoming keyword parameter both go into the
            // request.
            viewModel.execute(viewModel.result, new CollectRequest(viewModel, collect.getSite(), this.keyword, keyword, 2));
            selectionListener.loading = true;
        }
    }

    /**
     * Tops up the last existing row to Settings.getColumns() items, then passes the rest through
     * again. For example, with 5 columns, a last row holding 3 and 9 new items, 2 go into that row
     * and 7 are passed on. Once the last row is full, the remaining items become new rows built by
     * Lists.partition.
     */
    public void loadRows(List<Vod> list) {
        // Top-up is tried only when a previous row exists and there is something to add.
        if (rowAdapter != null && list.size() != 0) {
            // Counts the free slots in the last row: with 5 columns and 3 items already there, max
            // is 2.
            int max = Settings.getColumns() - ((ArrayList) rowAdapter.primary).size();
            if (max != 0) {
                int min = Math.min(max, list.size());
                rowAdapter.addAll(((ArrayList) rowAdapter.primary).size(), new ArrayList<>(list.subList(0, min)));
                // The remainder goes through again. Because the last row is now full, or the list
                // is empty, that call reaches the partition step below.
                loadRows(new ArrayList<>(list.subList(min, list.size())));
                return;
            }
        }
        // Row building stops if the activity is gone, but any top-up above has already been
        // applied.
        if (getActivity() == null || getActivity().isFinishing()) return;
        List<C_2> rows = new ArrayList<>();
        // Cuts the list into chunks of Settings.getColumns(): 12 items with 5 columns give chunks
        // of 5, 5 and 2.
        Iterable<List<Vod>> partition = (Iterable<List<Vod>>) Lists.partition(list, Settings.getColumns());
        for (List<Vod> items : partition) {
            // rowAdapter is replaced for each chunk, so it ends on the last, possibly short, row.
            // The next batch then tops up that row.
            rowAdapter = new ComponentHolder(new VodPresenter(this, Style.rect()));
            rowAdapter.setItems(items);
            rows.add(new C_2(rowAdapter));
        }
        mainAdapter.addAll(((ArrayList) mainAdapter.primary).size(), rows);
    }

    @Override
    public boolean onLongClick(Vod item) {
        // Long clicks are not handled by this fragment.
        return false;
    }

    @Override
    public void onItemClick(Vod item) {
        // The result is set before the next screen starts, so the host returns RESULT_OK whichever
        // branch runs.
        getActivity().setResult(Activity.RESULT_OK);
        // Folders open in VodActivity through Result.folder. Any other item opens VideoActivity
        // with its site key, id, name and picture.
        if (item.isFolder()) VodActivity.start(getActivity(), item.getSiteKey(), Result.folder(item));
        else VideoActivity.start(getActivity(), item.getSiteKey(), item.getVodId(), item.getVodName(), item.getVodPic(), null, false, false, true);
    }
}
