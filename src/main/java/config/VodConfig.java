/*
 * Holds the one shared SiteConfig and reads its current config's id.
 */
package config;

/** The shared vod config. */
public class VodConfig extends SiteConfig {

    public static final VodConfig instance = new VodConfig();

    public static int getCid() {
        return instance.getConfig().getId();
    }
}
