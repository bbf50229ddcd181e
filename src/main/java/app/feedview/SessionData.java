/*
 * Holds one session's timing fields, referer code, optional launch object and page records, and
 * turns them into a JSONObject with short keys. reset lets the same object be reused for the next
 * session.
 */
package app.feedview;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One session: its times, referer, launch description and page views. */
public final class SessionData {
    public long startTime;
    public long endTime;
    public long launchTime;
    public long resumeTime;
    public long pauseTime;
    public int referer;
    public JSONObject launch;
    public final ArrayList<EventRecord> pages = new ArrayList<>();

    /** Clears every field so the object can hold the next session. */
    public void reset() {
        startTime = 0L;
        endTime = 0L;
        launchTime = 0L;
        resumeTime = 0L;
        pauseTime = 0L;
        referer = 0;
        // pages is final, so it is cleared in place rather than replaced, and anyone holding the
        // list sees it emptied.
        launch = null;
        pages.clear();
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("s", startTime);
            json.put("e", endTime);
            json.put("i", launchTime);
            json.put("rs", resumeTime);
            json.put("ps", pauseTime);
            json.put("c", referer);
            // The launch key is left out while launch is null, unlike the time fields, which are
            // always written even when 0.
            if (launch != null) {
                json.put("launch", launch);
            }
            JSONArray array = new JSONArray();
            for (EventRecord page : pages) {
                array.put(page.toJson());
            }
            json.put("p", array);
        } catch (Exception ignored) {
        }
        return json;
    }
}
