/*
 * Assembles an event JSONObject from many positional values under short keys, skipping empty
 * strings and empty collections. It trims a shared recent-event array to a fixed size under that
 * array's lock. Logger writes errors only while StatConfig.logEnabled is set.
 */
package app.feedview;

import android.text.TextUtils;
import android.util.Log;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** Builds event records and keeps the recent-event list short. */
public final class StatHelper {
    public static final Logger logger = new Logger();
    /** How many recent events EventStore keeps for linking pages to the event that opened them. */
    public static final int MAX_RECENT = 20;

    /** The SDK's log. */
    public static final class Logger {
        public void e(String message) {
            if (StatConfig.logEnabled) {
                Log.e(StatUtil.TAG, message);
            }
        }
    }

    /** One event as sent: empty or null values are left out. */
    public static JSONObject buildEvent(long sessionStart, String tag, String eventId, String label, int count,
            long time, long duration, String pageName, String pageTitle, String param, String name, String userId,
            int type, Map attributes, String extras, String path, boolean flag, JSONObject meta, String sign,
            JSONArray extraArray) {
        JSONObject event = new JSONObject();
        try {
            event.put("ss", sessionStart);
            put(event, "tg", tag);
            put(event, "i", eventId);
            put(event, "l", label);
            // The numeric fields count, time, duration and type are always written, even when 0,
            // unlike the string fields.
            event.put("c", count);
            event.put("t", time);
            event.put("d", duration);
            put(event, "pn", pageName);
            put(event, "pt", pageTitle);
            put(event, "v", param);
            put(event, "n", name);
            put(event, "uid", userId);
            event.put("ty", type);
            if (attributes != null && !attributes.isEmpty()) {
                JSONObject attrs = new JSONObject();
                for (Iterator it = attributes.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry entry = (Map.Entry) it.next();
                    // Keys and values pass through String.valueOf, so a null value is stored as
                    // "null" and an Integer 5 as "5".
                    attrs.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
                event.put("attr", attrs);
            }
            put(event, "ext", extras);
            put(event, "p", path);
            event.put("f", flag ? 1 : 0);
            if (meta != null) {
                event.put("meta", meta);
            }
            put(event, "sign", sign);
            if (extraArray != null && extraArray.length() > 0) {
                event.put("ea", extraArray);
            }
        } catch (Exception ignored) {
        }
        // A failing put keeps the fields written so far, and that partial event is still returned.
        return event;
    }

    /**
     * TextUtils.isEmpty rejects both null and "", so neither value ever appears under a key.
     */
    private static void put(JSONObject json, String key, String value) throws Exception {
        if (!TextUtils.isEmpty(value)) {
            json.put(key, value);
        }
    }

    /** Appends the event, dropping the oldest beyond MAX_RECENT. */
    public static void appendEvent(JSONArray events, JSONObject event) {
        // Readers must lock this same array object, since this method synchronizes on it.
        synchronized (events) {
            events.put(event);
            // Removing index 0 repeatedly drops the oldest entries: with 21 entries after a put,
            // one is removed, leaving the newest 20.
            while (events.length() > MAX_RECENT) {
                events.remove(0);
            }
        }
    }
}
