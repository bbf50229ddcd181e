package permission;

import com.bumptech.glide.d;
import com.fenviro.android.tv.bean.Config;
import com.fenviro.android.tv.ui.activity.HomeActivity;

import java.util.List;

/** The storage permission for a file config (kind 2): once granted, the site opens again. */
public final class PermissionCallback implements d.PermissionResult {
    public final HomeActivity activity;
    public final Config config;
    public final String query;

    public PermissionCallback(HomeActivity activity, Config config, String query, int kind) {
        this.activity = activity;
        this.config = config;
        this.query = query;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // Reopens the site only when every requested permission was granted; a partial grant does
        // nothing.
        if (all) activity.openSite(config, query);
    }
}
