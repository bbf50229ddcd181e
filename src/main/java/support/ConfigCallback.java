package support;

import com.fenviro.android.tv.ui.activity.HomeActivity;
import com.fenviro.android.tv.ui.activity.LiveActivity;

import config.Callback;

import ui.DialogHelper;

/**
 * Told how a config load from the home screen ended: kind 0 a live config (opens live), kind 1
 * the reloaded vod config (reloads the home site). A failure shows its message.
 */
public final class ConfigCallback extends Callback {
    public final HomeActivity activity;
    public final int kind;

    public ConfigCallback(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void success() {
        if (kind == 0) LiveActivity.start(activity);
        else activity.loadConfig();
    }

    @Override
    public void error(String msg) {
        DialogHelper.show(msg);
    }
}
