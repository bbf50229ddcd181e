package store;

import app.feedview.StatAgent;

/** The config holders the app shares: the wallpaper config (in wallHolder.data) and the settings. */
public final class ConfigRegistry {
    /**
     * The wallpaper config is kept in this holder's data field.
     */
    public static final StatAgent wallHolder = new StatAgent();
    public static final ConfigSettings settings = new ConfigSettings();
}
