/*
 * Reads and removes string values in one private preferences file, which is looked up again from
 * the context on each call.
 */
package app.feedview;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's preferences file. */
public final class StatPrefs {
    public static final StatPrefs INSTANCE = new StatPrefs();
    public static final String FILE = "__Baidu_Stat_SDK_SendRem";

    public SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public void remove(Context context, String key) {
        // commit writes at once, so the key is gone on disk when this returns.
        getPreferences(context).edit().remove(key).commit();
    }
}
