package app.feedview;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/** The next payload: header, sessions (pr), events (ev), access points (wl2), page data (pyd). */
public final class StatManager {
    /**
     * The single shared manager; restoreCache marks and fills only this instance, so any other
     * instance would never get the cached records.
     */
    public static final StatManager instance = new StatManager();
    /**
     * Static and shared by every caller; each read and write locks on the object itself.
     */
    public static final JSONObject header = new JSONObject();
    public static final JSONObject pageData = new JSONObject();
    /**
     * Written whole to the access-point cache file on each flush, under its own lock.
     */
    public JSONArray history = new JSONArray();
    public final JSONArray pageRecords = new JSONArray();
    public final JSONArray eventRecords = new JSONArray();
    /** Extra info the app saved for the collector, read once after the first send. */
    public StringBuilder extraInfo;
    public boolean firstSent;
    /** Set once the cache file's records of an earlier run are in the queues. */
    public boolean restored;

    /**
     * The cache name carries the app's file prefix, so each prefix keeps its own cache file.
     */
    private static String cacheName(Context context) {
        return AppUtil.getFilePrefix(context) + StatFileNames.statCacheFile;
    }

    /** Queues a finished session; an empty one is dropped. */
    public void addSession(JSONObject session) {
        if (session == null || session.length() == 0) {
            return;
        }
        // Every reader and writer of a queue locks on the array itself.
        synchronized (pageRecords) {
            pageRecords.put(session);
        }
    }

    /**
     * Writes the queued sessions and events to the cache file, and the access-point history. The cached
     * records of an earlier run join the queues first, so writing over the file keeps them.
     */
    public void flush(Context context) {
        // Without this, the first flush of a run would write over the file and drop the earlier
        // run's records that were never restored.
        restoreCache(context);
        JSONObject cache = new JSONObject();
        try {
            synchronized (pageRecords) {
                // A copy through its text, so the file is written from a snapshot outside the
                // lock; if a copy fails, nothing is written and the old file stays.
                cache.put("pr", new JSONArray(pageRecords.toString()));
            }
            synchronized (eventRecords) {
                cache.put("ev", new JSONArray(eventRecords.toString()));
            }
        } catch (Exception e) {
            return;
        }
        FileUtil.writeFile(context, cacheName(context), cache.toString());
        synchronized (history) {
            FileUtil.writeFile(context, StatFileNames.apInfoCacheFile, history.toString());
        }
    }

    /** Puts cached records of an earlier run back in the queues, once: later the file only mirrors them. */
    public static void restoreCache(Context context) {
        // The flag is set before the file is read, so a second caller returns at once even while
        // the first is still reading, and a failed read is never retried.
        synchronized (instance) {
            if (instance.restored) {
                return;
            }
            instance.restored = true;
        }
        String text = FileUtil.readFile(context, cacheName(context));
        if (TextUtils.isEmpty(text)) {
            return;
        }
        try {
            JSONObject cache = new JSONObject(text);
            JSONArray pr = cache.optJSONArray("pr");
            JSONArray ev = cache.optJSONArray("ev");
            synchronized (instance.pageRecords) {
                // Cached records go after anything already queued in this run.
                for (int i = 0; pr != null && i < pr.length(); i++) {
                    instance.pageRecords.put(pr.get(i));
                }
            }
            synchronized (instance.eventRecords) {
                for (int i = 0; ev != null && i < ev.length(); i++) {
                    instance.eventRecords.put(ev.get(i));
                }
            }
        } catch (Exception ignored) {
        }
    }

    /** Empties the queues and the cache once they are handed to the sender. */
    public void clearData(Context context) {
        synchronized (pageRecords) {
            // Emptied in place because the fields are final and other code locks on these same
            // arrays.
            while (pageRecords.length() > 0) {
                pageRecords.remove(0);
            }
        }
        synchronized (eventRecords) {
            while (eventRecords.length() > 0) {
                eventRecords.remove(0);
            }
        }
        // Writes "{}" instead of deleting the file; a later restore finds no "pr" or "ev" and adds
        // nothing.
        FileUtil.writeFile(context, cacheName(context), new JSONObject().toString());
    }

    /** The running session's id: its start time as sent in the header. */
    public String getSessionId() {
        synchronized (header) {
            // "" when no session has started, since optString gives "" for a missing key.
            return header.optString("ss");
        }
    }

    /** Fills the user part of the header: the app's user id ("uid"), set by the app ("at" 0). */
    public void loadHeader(Context context) {
        synchronized (header) {
            try {
                header.put("at", "0");
                // A null user id is sent as "".
                header.put("uid", StatOptions.userId == null ? "" : StatOptions.userId);
            } catch (Exception ignored) {
            }
        }
    }

    /** Reads the extra info the app saved in the SDK preferences. */
    public void loadExtraInfo(Context context) {
        String saved = StatPrefs.INSTANCE.getString(context, "extra_info", "");
        // Never null after this; empty when nothing was saved.
        extraInfo = new StringBuilder(saved == null ? "" : saved);
    }

    /** Puts the extra info into the page data of the following payloads. */
    public static void saveExtraInfo(String info) {
        synchronized (pageData) {
            try {
                pageData.put("ext", info);
            } catch (Exception ignored) {
            }
        }
    }

    /** Adds the abbreviation tables the payload's names refer to, and the launch flag. */
    public static void appendData(Context context, JSONObject data, boolean launchPage) {
        try {
            JSONObject names = new JSONObject();
            // Kind 0 of the abbreviator goes under "p", kind 1 under "e".
            names.put("p", ParamAbbreviator.instance.toJsonObject(0));
            names.put("e", ParamAbbreviator.instance.toJsonObject(1));
            data.put("abbr", names);
            // Sent as the number 1 or 0, not as a boolean.
            data.put("lp", launchPage ? 1 : 0);
        } catch (Exception ignored) {
        }
    }
}
