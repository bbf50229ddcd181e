package app.feedview;

import android.text.TextUtils;

import org.json.JSONArray;

/**
 * One exposure of a view found by the crawler. a tag, b screen, c attributes, d title, e path,
 * f referer path, g clickable, h first seen, i last seen, j entered, k kind, l exposed ms as text,
 * m, n content, o scroll position.
 */
public final class ViewEvent {
    public String a;
    public String b;
    public JSONArray c;
    public String d;
    public String e;
    public String f;
    public boolean g;
    public long h;
    public long i;
    public long j;
    public int k;
    public String l;
    public String m;
    public String n;
    public JSONArray o;

    /** The id that groups exposures of one element; "" when it has neither path nor referer. */
    public static String a(String tag, String screen, JSONArray attrs, String title, String path,
            String referer, boolean clickable) {
        if (TextUtils.isEmpty(path) && TextUtils.isEmpty(referer)) {
            return "";
        }
        return tag + "|" + screen + "|" + attrs + "|" + title + "|" + path + "|" + referer + "|" + clickable;
    }
}
