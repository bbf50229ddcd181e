/*
 * Holds the chosen live config and checks that its address yields channels. load fetches and
 * parses the text, and only when at least one channel is found stores current.update(). Success or
 * the error message is handed to the callback through App.post.
 */
package config;

import com.fenviro.android.tv.App;
import com.fenviro.android.tv.bean.Config;

import java.util.ArrayList;
import java.util.List;

/** The live config: its address, loaded when it holds channels (m3u "#EXTINF" entries or "name,url" lines). */
public class LiveConfig {

    private Config config;

    public Config getConfig() {
        // Falls back to Config.live() when nothing is set, as after clear.
        return config == null ? Config.live() : config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public synchronized void clear() {
        config = null;
    }

    public void load(Callback callback) {
        try {
            Config current = getConfig();
            List<String[]> list = parse(ConfigLoader.fetch(current.getUrl()));
            if (list.isEmpty()) throw new IllegalStateException("no channels");
            synchronized (this) {
                config = current.update();
            }
            App.post(callback::success);
        } catch (Exception e) {
            App.post(() -> callback.error(String.valueOf(e.getMessage())));
        }
    }

    static List<String[]> parse(String text) {
        List<String[]> list = new ArrayList<>();
        String name = null;
        for (String raw : text.split("\\r?\\n")) {
            String line = raw.trim();
            if (line.startsWith("#EXTINF")) {
                name = line.substring(line.lastIndexOf(',') + 1).trim();
            } else if (!line.isEmpty() && !line.startsWith("#")) {
                int comma = line.indexOf(',');
                if (name != null && line.contains("://")) {
                    list.add(new String[]{name, line});
                } else if (comma > 0 && line.substring(comma + 1).contains("://")) {
                    list.add(new String[]{line.substring(0, comma).trim(), line.substring(comma + 1).trim()});
                }
                name = null;
            }
        }
        return list;
    }
}
