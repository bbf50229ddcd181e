/*
 * Keeps the wallpaper config, falling back to Config.wall() when none is set. load downloads that
 * config's URL into files/wallpaper, then posts success or error to the callback through App.post.
 */
package wall;

import com.fenviro.android.tv.App;
import com.fenviro.android.tv.bean.Config;

import java.io.File;

import config.Callback;
import config.ConfigLoader;

/** The wallpaper: its config and the file the picture is kept in. */
public class WallConfig {

    private Config config;

    public void config(Config config) {
        this.config = config;
    }

    public Config getConfig() {
        return config == null ? Config.wall() : config;
    }

    public static File getFile() {
        return new File(App.instance.getFilesDir(), "wallpaper");
    }

    public void load(Callback callback) {
        try {
            com.github.catvod.utils.b_2.P(getFile(), ConfigLoader.fetchBytes(getConfig().getUrl()));
            App.post(callback::success);
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null", so error never
            // gets null.
            App.post(() -> callback.error(String.valueOf(e.getMessage())));
        }
    }
}
