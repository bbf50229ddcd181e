/*
 * Handles a home header click by the kind fixed at construction. It opens search, asks the
 * activity to check its buttons for the site choice, opens settings, or opens history.
 */
package support;

import android.view.View;

import com.fenviro.android.tv.ui.activity.HistoryActivity;
import com.fenviro.android.tv.ui.activity.HomeActivity;
import com.fenviro.android.tv.ui.activity.SearchActivity;
import com.fenviro.android.tv.ui.activity.SettingActivity;

/** Home header clicks: 0 search, 1 site choice, 2 settings, 3 history. */
public final class ClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int kind;

    public ClickListener(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0, 1 or 2 falls to default and opens history, so an unknown kind
        // such as 7 also opens history.
        switch (kind) {
            case 0:
                SearchActivity.start(activity);
                return;
            case 1:
                activity.checkButtons();
                return;
            case 2:
                SettingActivity.start(activity);
                return;
            default:
                HistoryActivity.start(activity);
        }
    }
}
