package permission;

import com.bumptech.glide.d;
import com.fenviro.android.tv.bean.Config;
import com.fenviro.android.tv.ui.activity.HomeActivity;

import java.util.List;

/**
 * The storage permission asked before opening a file config (kind 2): once granted, the site is
 * opened again with the kept config and query.
 */
public final class PermissionCallback implements d.PermissionResult {
    public final HomeActivity activity;
    public final Config config;
    public final String query;
    public final int kind;

    public PermissionCallback(HomeActivity activity, Config config, String query, int kind) {
        this.activity = activity;
        this.config = config;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all) activity.openSite(config, query);
    }
}
