package app.feedview;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/** The session's events: queued for the next payload; recent ones kept to link the next page. */
public final class EventStore {
    public static final EventStore instance = new EventStore();
    /** Queued events at which the queue is sent at once. */
    public static int flushCount = 30;
    /**
     * The recent events, trimmed by StatHelper.appendEvent. This is separate from the send queue
     * on StatManager.
     */
    public final JSONArray events = new JSONArray();

    /** Queues the event; true when the queue has reached flushCount and should be sent. */
    public boolean append(String event) {
        if (TextUtils.isEmpty(event)) {
            return false;
        }
        // Appends and flushes lock the same array, so an event is never added between the copy and
        // the clear.
        JSONArray queue = StatManager.instance.eventRecords;
        synchronized (queue) {
            try {
                // Text that is not a JSON object is dropped and returns false.
                queue.put(new JSONObject(event));
            } catch (Exception e) {
                return false;
            }
            return queue.length() >= flushCount;
        }
    }

    /** Sends the queued events now under the current header, with the abbreviation tables; the session goes on. */
    public void flush(Context context) {
        JSONObject data = new JSONObject();
        try {
            synchronized (StatManager.header) {
                // The header is copied under its lock, so later changes do not alter this payload.
                data.put("he", new JSONObject(StatManager.header.toString()));
            }
            JSONArray queue = StatManager.instance.eventRecords;
            synchronized (queue) {
                // Copying and clearing happen under one lock, so each event goes into exactly one
                // payload.
                data.put("ev", new JSONArray(queue.toString()));
                // Items are removed one by one because JSONArray has no clear method.
                while (queue.length() > 0) {
                    queue.remove(0);
                }
            }
            data.put("pr", new JSONArray());
            StatManager.appendData(context, data, false);
        } catch (Exception e) {
            return;
        }
        // The payload is saved before the send is posted, so a failed upload leaves it on disk for
        // the next pass.
        EventSender.sendData(context, data.toString(), false);
        EventSender sender = EventSender.instance;
        // The application context is used because the task runs later on the sender thread.
        sender.handler.post(new SendTask(sender, context.getApplicationContext(), 0));
    }

    /** Saves the recent events. */
    public void persist(Context context) {
        String text;
        synchronized (events) {
            text = events.toString();
        }
        // The process prefix gives each process its own cache file.
        FileUtil.writeFile(context, AppUtil.getFilePrefix(context) + StatFileNames.fullStatCacheFile, text);
    }
}
