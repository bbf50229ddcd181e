/*
 * Handles one button of the history dialog, picked by option. 0 opens history, 1 opens saved
 * items, and any other value clears history from both storage and the home screen.
 */
package app.home;

import android.content.DialogInterface;

import com.fenviro.android.tv.bean.History;
import com.fenviro.android.tv.ui.activity.HistoryActivity;
import com.fenviro.android.tv.ui.activity.HomeActivity;
import com.fenviro.android.tv.ui.activity.KeepActivity;

import config.ConfigLoader;

public final class HistoryDialogListener implements DialogInterface.OnClickListener {
    public final int option;
    public final HomeFragment fragment;

    public HistoryDialogListener(HomeFragment fragment, int option) {
        this.option = option;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.option) {
            case 0:
                // The host activity must be a HomeActivity, or this cast throws.
                HistoryActivity.start((HomeActivity) this.fragment.getActivity());
                return;
            case 1:
                KeepActivity.start((HomeActivity) this.fragment.getActivity());
                return;
            default:
                HomeFragment home = this.fragment;
                // The history row is removed from the home list before the stored history for the
                // current ConfigLoader.getCid() is deleted. Delete mode is then turned off and the
                // adapter emptied, so the screen matches storage.
                home.rowAdapter.removeItems(home.indexOfHistoryRow(), 1);
                History.delete(ConfigLoader.getCid());
                home.historyPresenter.deleteMode = false;
                home.historyAdapter.clear();
                return;
        }
    }
}
