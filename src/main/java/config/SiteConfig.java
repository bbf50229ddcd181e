/*
 * Loads a vod config and keeps its sites and home site. load runs loadConfig through App.execute.
 * loadConfig fetches the text, reads each element of "sites" into a Site with Gson and rejects an
 * empty list. It then resets the spider holder, loads the "spider" value and swaps config, sites
 * and home under the lock. Success or the error message goes to the callback through App.post.
 */
package config;

import app.holder.ComponentHolder;

import com.fenviro.android.tv.App;
import com.fenviro.android.tv.bean.Config;
import com.fenviro.android.tv.bean.Site;
import com.github.catvod.utils.b_2;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import net.UrlUtil;

/** The vod config in use: its address, its sites and the home site. The home site's key is kept under "home". */
public class SiteConfig {

    /** The spider jars, kind 2: the loaded config's "spider" is under the key "", emptied for each config loaded. */
    public static final ComponentHolder spiders = new ComponentHolder(2);

    private Config config;
    private List<Site> sites = new ArrayList<>();
    private Site home;

    public static void load(Config config, Callback callback) {
        App.execute(() -> VodConfig.instance.loadConfig(config, callback));
    }

    public static int getConfigId() {
        return VodConfig.instance.getConfig().getId();
    }

    public void loadConfig(Config config, Callback callback) {
        try {
            String text = UrlUtil.resolve(config.getUrl(), ConfigLoader.fetch(config.getUrl()));
            List<Site> list = new ArrayList<>();
            for (JsonElement element : b_2.G(b_2.w(text).getAsJsonObject(), "sites")) {
                list.add(new Gson().fromJson(element, Site.class));
            }
            if (list.isEmpty()) throw new IllegalStateException("no sites");
            ((java.util.Map<?, ?>) spiders.tertiary).clear();
            ((java.util.Map<?, ?>) spiders.secondary).clear();
            spiders.loadSpiderSource("", b_2.I(b_2.w(text).getAsJsonObject(), "spider"));
            synchronized (this) {
                this.config = config.update();
                this.sites = list;
                // A home key matching no site makes getSite return a new Site. Whenever the chosen
                // home's key is empty the first site is used, which exists because an empty list
                // was rejected above.
                this.home = getSite(b_2.n("home", ""));
                if (this.home.getKey().isEmpty()) this.home = list.get(0);
            }
            App.post(callback::success);
        } catch (Exception e) {
            App.post(() -> callback.error(String.valueOf(e.getMessage())));
        }
    }

    public Config getConfig() {
        return config == null ? Config.vod() : config;
    }

    public List<Site> getSites() {
        return sites;
    }

    public Site getSite(String key) {
        for (Site site : sites) if (site.getKey().equals(key)) return site;
        return new Site();
    }

    public Site getHome() {
        // Before any load home is null, so callers get a new Site rather than null.
        return home == null ? new Site() : home;
    }

    public void setHome(Site home) {
        this.home = home;
        b_2.x(home.getKey(), "home");
    }

    /**
     * clear leaves sites as a fresh empty list, so getSites does not return null after it.
     */
    public synchronized void clear() {
        config = null;
        sites = new ArrayList<>();
        home = null;
    }
}
