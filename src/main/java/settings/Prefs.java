/*
 * Exposes home screen preference reads as static methods: the home mode is Setting's home ui
 * value, and the back key mode is read from its own key, 0 when unset.
 */
package settings;

import android.content.Context;

import com.github.catvod.utils.b_2;

import setting.Setting;

/** The home screen's settings. */
public final class Prefs {

    public static final Prefs instance = new Prefs();

    private Prefs() {
    }

    public void attach(Context context) {
    }

    public static int getMode() {
        return Setting.getHomeUi();
    }

    public static int getKeyMode() {
        return b_2.k("back_key_mode", 0);
    }
}
