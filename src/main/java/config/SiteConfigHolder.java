package config;

/** Where the home screen reaches the vod config. */
public final class SiteConfigHolder {

    /**
     * The same object as VodConfig.instance, reached through its SiteConfig type.
     */
    public static final SiteConfig instance = VodConfig.instance;
}
