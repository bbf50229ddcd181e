/*
 * Builds and stores one analytics event when run, but only if the session manager holds a start
 * time above zero. It turns the captured page elements into a path string, shortens paramKey and
 * nameKey through the shared ParamAbbreviator, and passes everything to StatHelper.buildEvent. The
 * serialized event goes to the EventStore and is flushed when append returns true. The same
 * object, with an empty "np" field added, is then appended to store.events and persisted, where
 * PageEventTask can later fill "np" with the next page.
 */
package app.feedview;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventSendTask implements Runnable {

    public final EventStore store;

    public final Context context;

    public final String tag;

    public final String eventId;

    public final String label;

    public final int count;

    public final long timestamp;

    public final String paramKey;

    public final JSONArray extras;

    public final String nameKey;

    public final JSONArray pageElements;

    public final String userId;

    public final Map customParams;

    public final boolean flag;

    public final JSONObject meta;

    public final String signature;

    public final JSONArray extraArray;

    /**
     * tag is always empty and count always 1 for tasks built here; every other field is stored as
     * given.
     */
    public EventSendTask(EventStore eventStore, Context context, String eventId, String label,
                  long timestamp, String paramKey, JSONArray extras, String nameKey, JSONArray pageElements,
                  String userId, Map customParams, boolean flag, JSONObject meta, String signature,
                  JSONArray extraArray) {
        this.store = eventStore;
        this.context = context;
        this.tag = "";
        this.eventId = eventId;
        this.label = label;
        this.count = 1;
        this.timestamp = timestamp;
        this.paramKey = paramKey;
        this.extras = extras;
        this.nameKey = nameKey;
        this.pageElements = pageElements;
        this.userId = userId;
        this.customParams = customParams;
        this.flag = flag;
        this.meta = meta;
        this.signature = signature;
        this.extraArray = extraArray;
    }

    @Override
    public final void run() {
        long sessionStart = ServiceHost.getInstance().sessionManager.sessionData.startTime;
        if (sessionStart > 0L) {
            String serializedExtras = ViewInspector.serializeExtras(this.extras);
            JSONArray elements = this.pageElements;
            String path = "";
            // Each element adds "/alias[i]", plus "#d" when d is non-empty. With an empty registry
            // and a fresh abbreviator, elements {p:"Main", i:"0"} and {p:"List", i:"2", d:"x"}
            // give "/m0[0]/l0[2]#x".
            if (!(elements == null || elements.length() == 0)) {
                StringBuilder stringBuilder = new StringBuilder();
                int i = 0;
                try {
                    while (i < elements.length()) {
                        JSONObject element = (JSONObject) elements.get(i);
                        String page = element.getString("p");
                        String alias = PageNameRegistry.registry.names.get(page);
                        if (TextUtils.isEmpty(alias)) {
                            // Pages missing from the registry fall back to the page namespace (0)
                            // of ParamAbbreviator, which assigns a new code the first time it sees
                            // a page.
                            alias = ParamAbbreviator.instance.getAbbreviation(0, page);
                        }
                        if (alias == null) {
                            alias = "";
                        }
                        stringBuilder.append("/" + alias + "[" + element.getString("i") + "]");
                        String detail = element.optString("d");
                        if (!TextUtils.isEmpty(detail)) {
                            stringBuilder.append("#" + detail);
                        }
                        i++;
                    }
                    // path is assigned only after the loop finishes, so a failure in any element
                    // leaves the whole path empty rather than partial.
                    path = stringBuilder.toString();
                } catch (Exception e) {
                }
            }
            // Both keys use the event namespace (1); a null or empty key yields null here, which
            // is sent as an empty string.
            String paramAbbreviation = ParamAbbreviator.instance.getAbbreviation(1, this.paramKey);
            String paramValue = paramAbbreviation == null ? "" : paramAbbreviation;
            String nameAbbreviation = ParamAbbreviator.instance.getAbbreviation(1, this.nameKey);
            String nameValue = nameAbbreviation == null ? "" : nameAbbreviation;
            JSONObject event = StatHelper.buildEvent(sessionStart, this.tag, this.eventId, this.label, this.count, this.timestamp, 0L, null, null, paramValue, nameValue, this.userId, 3, this.customParams, serializedExtras, path, this.flag, this.meta, this.signature, this.extraArray);
            // The text is serialized before "np" is added, so the appended copy never carries that
            // field.
            if (store.append(event.toString())) {
                store.flush(context);
            }
            try {
                // An empty "np" marks the event as not yet linked; PageEventTask fills it only
                // while it is still empty.
                event.put("np", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            StatHelper.appendEvent(store.events, event);
            store.persist(context);
        }
    }
}
