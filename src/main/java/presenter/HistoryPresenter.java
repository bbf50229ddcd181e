/*
 * Shows each history entry as a focusable text cell. A long press on any cell turns on delete mode
 * for the whole presenter and rebinds every cell so it gains a mark. In delete mode a click
 * deletes the entry and refreshes the fragment's history; otherwise it starts the video activity
 * for it.
 */
package presenter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.N_2;
import androidx.leanback.widget.O_2;

import app.home.HomeFragment;

import com.fenviro.android.tv.bean.History;
import com.fenviro.android.tv.ui.activity.VideoActivity;

import java.util.List;

/** A home history cell: a click plays it or, in delete mode, removes it; a long press deletes. */
public class HistoryPresenter extends O_2 {
    public final HomeFragment fragment;
    /**
     * Shared by all cells of this presenter; nothing here sets it back to false.
     */
    public boolean deleteMode;

    public HistoryPresenter(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public N_2 onCreateViewHolder(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setFocusable(true);
        view.setPadding(16, 8, 16, 8);
        return new N_2(view);
    }

    @Override
    public void onBindViewHolder(N_2 holder, Object item) {
        History history = (History) item;
        TextView view = (TextView) holder.view;
        view.setText(deleteMode ? "\u2715 " + history.getVodName() : history.getVodName());
        view.setOnClickListener(v -> onClick(history));
        view.setOnLongClickListener(v -> {
            deleteMode = true;
            // Rebinding every item in the adapter's list redraws all cells with the mark, not just
            // the pressed one.
            fragment.historyAdapter.notifyItemRangeChanged(0, ((List) fragment.historyAdapter.primary).size());
            return true;
        });
    }

    private void onClick(History history) {
        if (!deleteMode) {
            // Playback gets the site key, vod id, name and picture from the history entry.
            VideoActivity.start(fragment.getHostActivity(), history.getSiteKey(), history.getVodId(), history.getVodName(), history.getVodPic());
            return;
        }
        history.delete();
        fragment.refreshHistory();
    }
}
