package support;

import android.view.View;

import com.fenviro.android.tv.ui.activity.HistoryActivity;
import com.fenviro.android.tv.ui.activity.HomeActivity;
import com.fenviro.android.tv.ui.activity.SearchActivity;
import com.fenviro.android.tv.ui.activity.SettingActivity;

/**
 * Clicks on the home header, chosen by kind: 0 the right icon opens search, 1 the title text the
 * site choice, 2 the tab text the settings, 3 the action icon the history.
 */
public final class ClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int kind;

    public ClickListener(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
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
