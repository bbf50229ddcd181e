package support;

import com.fenviro.android.tv.ui.activity.HomeActivity;
import com.fenviro.android.tv.ui.activity.LiveActivity;

import config.Callback;

import ui.DialogHelper;

/** A config load from home ended: kind 0 live (opens live), 1 vod (reloads the home site). */
public final class ConfigCallback extends Callback {
    public final HomeActivity activity;
    public final int kind;

    public ConfigCallback(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Kind 0 opens the live screen; every other kind reloads the home config.
     */
    @Override
    public void success() {
        if (kind == 0) LiveActivity.start(activity);
        else activity.loadConfig();
    }

    @Override
    public void error(String msg) {
        // The message is shown as a toast; a null or empty one shows nothing.
        DialogHelper.show(msg);
    }
}
