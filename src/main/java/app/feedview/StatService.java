package app.feedview;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.async.SwitchTask;
import app.holder.ComponentHolder;

/** The SDK's entry points: pages, events, rules and crawling, switch config, scheduled send, live socket. */
public final class StatService {
    /** Milliseconds between scheduled sends. */
    public static long sendInterval = 60000L;
    /** Page rules from the server config ("meta" and "data"); none until set. */
    public static volatile JSONObject pageRules;
    /**
     * Weak keys, so a finished activity and its holder can be collected without an explicit
     * removal.
     */
    private static final WeakHashMap<Activity, ComponentHolder> ruleHolders = new WeakHashMap<>();
    /**
     * Read and written only inside the synchronized start.
     */
    private static boolean started;

    /** A page comes to the front: its view starts, its rules apply and its views are searched. */
    public static void onResume(Activity activity) {
        // Runs first so the config fetch and the scheduled sends are queued before any page event.
        start(activity);
        ServiceHost host = ServiceHost.getInstance();
        WeakReference ref = new WeakReference(activity);
        // Kind 0 starts the page view and onPause posts kind 1; both go through the host's
        // handler, so a start is handled before the end that follows it.
        host.handler.post(new PageEventTask(host, ref, activity.getApplicationContext(), 0));
        if (pageRules != null) {
            // One holder per activity, reused on every resume, so its rule state carries across
            // pause and resume.
            ComponentHolder holder = ruleHolders.get(activity);
            if (holder == null) {
                holder = new ComponentHolder(0, true);
                ruleHolders.put(activity, holder);
            }
            // Run on the calling thread, not posted, so the rules apply before the view search
            // below.
            new PageEventTask(null, ref, true, holder, pageRules).run();
        }
        View root = ViewInspector.getRootView(activity);
        if (root != null) {
            // Posted to the root view so the search runs after the pending layout, when views have
            // sizes; isEligible needs width and height above zero.
            root.post(() -> search(activity));
        }
    }

    /** A page leaves the front: its view ends and its scrolled views are no longer observed. */
    public static void onPause(Activity activity) {
        ServiceHost host = ServiceHost.getInstance();
        host.handler.post(new PageEventTask(host, new WeakReference(activity), activity.getApplicationContext(), 1));
        FeedViewCrawler crawler = FeedViewCrawler.INSTANCE;
        crawler.handler.post(new SwitchTask(27, crawler));
    }

    /**
     * Records an app event now, linked to the page elements (each {"p": page, "i": index, "d": detail}); the
     * param and name keys are sent as abbreviations. Dropped when no session has started.
     */
    public static void onEvent(Context context, String eventId, String label, String paramKey, JSONArray extras,
            String nameKey, JSONArray pageElements, String userId, Map attributes, boolean flag, JSONObject meta,
            String sign, JSONArray extraArray) {
        // The time is taken here on the caller's thread, so a busy handler still records when the
        // event happened.
        ServiceHost.getInstance().handler.post(new EventSendTask(EventStore.instance, context.getApplicationContext(),
                eventId, label, System.currentTimeMillis(), paramKey, extras, nameKey, pageElements, userId, attributes,
                flag, meta, sign, extraArray));
    }

    /** Records the page's visible views in a crawler search pass. */
    public static void search(Activity activity) {
        FeedViewCrawler crawler = FeedViewCrawler.INSTANCE;
        // Checked before any view is collected; the switch is open until the config closes it.
        if (SwitchConfig.instance.closed) {
            return;
        }
        ArrayList visible = new ArrayList();
        // Views are walked on the calling thread; only the collected list is handed to the
        // crawler's handler.
        crawler.collectViews(activity, ViewInspector.getRootView(activity), new HashMap(), new ArrayList(), visible);
        crawler.handler.post(new SwitchTask(26, new ViewSearchTask(crawler, activity, System.currentTimeMillis(), visible)));
    }

    /**
     * Starts the scheduled sends once, and asks the collector once for its config: the switch (SwitchTask 25)
     * and the page rules ("meta", "data"). A bad or missing config leaves the defaults.
     */
    public static synchronized void start(Context context) {
        if (started) {
            return;
        }
        // Set before the posts, so a failed fetch is never retried in this process.
        started = true;
        EventSender sender = EventSender.instance;
        Context app = context.getApplicationContext();
        sender.handler.post(() -> {
            String config = EventSender.fetchConfig();
            // The switch task gets the raw text even when it is not JSON.
            new SwitchTask(25, config).run();
            try {
                JSONObject json = new JSONObject(config);
                // A config with neither key leaves any rules already set in place.
                if (json.has("meta") || json.has("data")) {
                    pageRules = json;
                }
            } catch (Exception ignored) {
            }
        });
        sender.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new SwitchTask(24, new SendTask(sender, app, 0)).run();
                // Re-posted only after the send task has run, so a changed sendInterval takes
                // effect from the next round.
                sender.handler.postDelayed(this, sendInterval);
            }
        }, sendInterval);
    }

    /** Opens the live socket to the collector; its writer thread runs until the socket fails. */
    public static SocketEngine openSocket(String host, int port) throws IOException {
        Socket socket = new Socket(host, port);
        SocketEngine engine = new SocketEngine(socket);
        // A new thread for each socket; nothing here keeps a reference to it.
        new Thread(new SwitchTask(-1, new SocketWriter(engine, socket.getOutputStream()))).start();
        return engine;
    }
}
