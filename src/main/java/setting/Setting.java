package setting;

import com.github.catvod.utils.b_2;

import wall.WallConfig;

/** The app's settings read from preferences: the API server, the home layout and its rows. */
public final class Setting {

    public static final WallConfig wallConfig = new WallConfig();

    /**
     * The API server address; falls back to a local server on port 8866 when "api_url" is not set.
     */
    public static String getApi() {
        return b_2.n("api_url", "http://127.0.0.1:8866");
    }

    /** Where a video's intro page is looked up by name. */
    public static String getIntroUrl() {
        return b_2.n("intro_url", "https://baike.baidu.com/item/");
    }

    public static int getHomeUi() {
        return b_2.k("home_ui", 0);
    }

    /**
     * Same value as getHomeUi, under a second name.
     */
    public static int getMode() {
        return getHomeUi();
    }

    public static boolean isHomeHistory() {
        return b_2.i("home_history", true);
    }
}
