/*
 * Handles the end of a vod config load started from HomeActivity. data is a CastEvent for kind 1
 * and a query String for any other kind.
 */
package callbacks;

import com.fenviro.android.tv.bean.History;
import com.fenviro.android.tv.ui.activity.CollectActivity;
import com.fenviro.android.tv.ui.activity.HomeActivity;
import com.fenviro.android.tv.ui.activity.VideoActivity;
import com.fenviro.android.tv.ui.custom.ProgressLayout;

import config.Callback;
import config.ConfigLoader;

import event.CastEvent;

import ui.DialogHelper;

/** A vod config load from home: kind 1 a cast, kind 2 an opened site; a failure shows. */
public final class LoadCallback extends Callback {
    public final HomeActivity activity;
    public final Object data;
    public final int kind;

    public LoadCallback(HomeActivity activity, Object data, int kind) {
        this.activity = activity;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void success() {
        if (kind == 1) {
            // update stamps the cast history with the current cid and time and syncs it into
            // stored history, before VideoActivity starts with it.
            History history = ((CastEvent) data).history.update(ConfigLoader.getCid());
            VideoActivity.start(activity, history.getSiteKey(), history.getVodId(), history.getVodName(), history.getVodPic(), null, true, true, false);
            return;
        }
        // Every kind except 1 reloads the activity's config and then opens CollectActivity only
        // for a non-empty query. data must be a String here, or the cast throws.
        activity.loadConfig();
        String query = (String) data;
        if (!query.isEmpty()) CollectActivity.start(activity, query, false);
    }

    @Override
    public void error(String msg) {
        // Only kind 2 returns the home fragment's second view to the CONTENT state; every kind
        // shows the message through DialogHelper.
        if (kind == 2) ((ProgressLayout) activity.getHomeFragment().binding.second).showState(ProgressLayout.CONTENT);
        DialogHelper.show(msg);
    }
}
