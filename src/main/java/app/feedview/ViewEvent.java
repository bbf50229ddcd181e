package app.feedview;

import android.text.TextUtils;

import org.json.JSONArray;

/**
 * One exposure of a view found by the crawler: startTime is when it was first seen, leaveTime when
 * it was last seen, enterTime when it entered; duration is the exposed ms as text.
 */
public final class ViewEvent {
    public String tag;
    public String screen;
    public JSONArray attributes;
    public String title;
    public String path;
    public String refererPath;
    public boolean clickable;
    public long startTime;
    public long leaveTime;
    public long enterTime;
    public int kind;
    public String duration;
    public String m;
    public String content;
    public JSONArray scrollPosition;

    /** The id that groups exposures of one element; "" when it has neither path nor referer. */
    public static String buildId(String tag, String screen, JSONArray attrs, String title, String path,
            String referer, boolean clickable) {
        // Both empty gives "" whatever the other fields hold.
        if (TextUtils.isEmpty(path) && TextUtils.isEmpty(referer)) {
            return "";
        }
        // attrs goes in as its JSON text, "null" when null; e.g. "a", "S", ["x"], "t", "/p", "",
        // true gives a|S|["x"]|t|/p||true.
        return tag + "|" + screen + "|" + attrs + "|" + title + "|" + path + "|" + referer + "|" + clickable;
    }
}
