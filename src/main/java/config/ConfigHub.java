package config;

/** The configs the home screen works with. */
public final class ConfigHub {

    public static final LiveConfig live = new LiveConfig();
    /**
     * Shares the single VodConfig instance instead of making another config.
     */
    public static final VodConfig vod = VodConfig.instance;
    public static final Session session = new Session();

    public static final class Session {
        public Object callback;
    }
}
