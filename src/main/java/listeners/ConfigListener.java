package listeners;

import com.fenviro.android.tv.bean.Config;

/**
 * Hears the config chosen in a config list.
 */
public interface ConfigListener {
    /**
     * Called with the config the user picked from the list.
     */
    void onConfigSelected(Config config);
}
