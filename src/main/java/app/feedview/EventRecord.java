package app.feedview;

import org.json.JSONObject;

/** One page view inside a session: which page, when it started and how long it stayed. */
public final class EventRecord {
    public String type;
    public String activity;
    public String fragment;
    public long duration;
    public long startTime;
    public boolean autoTrace;
    public String sessionId;
    public JSONObject extra;
    public boolean firstEvent;

    /** Takes in a manually traced view of the same page: the span covers both, its titles win. */
    public void merge(EventRecord other) {
        // Example: this record has start 100 and duration 50, ending at 150. The other has start
        // 120 and duration 60, ending at 180. The result is start 100, duration 80.
        long end = Math.max(startTime + duration, other.startTime + other.duration);
        startTime = Math.min(startTime, other.startTime);
        duration = end - startTime;
        // A null or empty title from other leaves this record's title unchanged.
        if (other.activity != null && !other.activity.isEmpty()) {
            activity = other.activity;
        }
        if (other.type != null && !other.type.isEmpty()) {
            type = other.type;
        }
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // Putting a null value removes the key, so null fragment, type, activity, sessionId or
            // extra leave their key out.
            json.put("n", fragment);
            json.put("t", type);
            json.put("a", activity);
            json.put("d", duration);
            json.put("ps", startTime);
            json.put("at", autoTrace ? 1 : 0);
            json.put("sid", sessionId);
            json.put("f", firstEvent ? 1 : 0);
            json.put("ext", extra);
        } catch (Exception ignored) {
        }
        return json;
    }
}
