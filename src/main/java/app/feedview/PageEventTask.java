/*
 * Runs one page-tracking step chosen by eventType: 0 opens a page visit, 1 closes it, and any
 * other value (always 2 from the second constructor) prepares layout rule matching on the
 * activity's views. The two constructors reuse the same fields for different types. payloadHolder
 * holds the ServiceHost for types 0 and 1 but the JSON config for type 2, and contextHolder holds
 * a Context or a ComponentHolder, so each branch casts them to match. Types 0 and 1 share the
 * session's checkpoints, its pageShown flag and its lastTime: 0 opens a checkpoint, and 1 reads
 * it, records the visit and clears it.
 */
package app.feedview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.holder.ComponentHolder;

public final class PageEventTask implements Runnable {

    public final int eventType;

    public final WeakReference activityRef;

    public final boolean autoTrace;

    public final Object payloadHolder;

    public final Object contextHolder;

    /**
     * Sets autoTrace to true, so types 0 and 1 built here use the auto checkpoint, and type 0 also
     * runs the event-linking step.
     */
    public PageEventTask(ServiceHost host, WeakReference activityRef, Context context, int eventType) {
        this.eventType = eventType;
        this.payloadHolder = host;
        this.activityRef = activityRef;
        this.autoTrace = true;
        this.contextHolder = context;
    }

    /**
     * Always yields type 2; options is not stored, and the holder and config are read back by the
     * default branch.
     */
    public PageEventTask(StatOptions options, WeakReference activityRef, boolean autoTrace, ComponentHolder holder, JSONObject config) {
        this.eventType = 2;
        this.activityRef = activityRef;
        this.autoTrace = autoTrace;
        this.contextHolder = holder;
        this.payloadHolder = config;
    }

    @Override
    public final void run() {
        switch (this.eventType) {
            case 0: {
                Activity activity = (Activity) this.activityRef.get();
                if (activity != null) {
                    String name = activity.getClass().getName();
                    long currentTimeMillis = System.currentTimeMillis();
                    if (this.autoTrace) {
                        EventStore store = EventStore.instance;
                        Context storeContext = (Context) this.contextHolder;
                        JSONArray events = store.events;
                        // Links the newest stored event to this page when it was recorded at most
                        // 1500 ms ago and its "np" is still empty; "np" then becomes
                        // "pageName|now". For example, an event with t = 10000 and now = 11200
                        // differs by 1200 and is linked, while at now = 11600 it is not.
                        if (events != null && events.length() != 0 && !TextUtils.isEmpty(name)) {
                            try {
                                String pageName = name.length() > 1024 ? name.substring(0, 1024) : name;
                                JSONObject lastEvent = (JSONObject) events.get(events.length() - 1);
                                if (lastEvent != null) {
                                    String nextPage = lastEvent.optString("np");
                                    long eventTime = lastEvent.optLong("t");
                                    long now = System.currentTimeMillis();
                                    // link the page to the event recorded just before it
                                    if (now - eventTime <= 1500L && TextUtils.isEmpty(nextPage)) {
                                        lastEvent.put("np", pageName + "|" + now);
                                        // lastEvent was already changed in place; writing it back
                                        // and persisting saves the link.
                                        events.put(events.length() - 1, lastEvent);
                                        store.persist(storeContext);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    SessionAnalyzer session = ((ServiceHost) this.payloadHolder).sessionManager;
                    Context context = (Context) this.contextHolder;
                    // The session starts with the time taken before the linking step, so that
                    // step's delay does not shift it.
                    session.startSession(context, currentTimeMillis, false);
                    if (!TextUtils.isEmpty(name)) {
                        Checkpoint checkpoint = this.autoTrace ? session.autoCheckpoint : session.manualCheckpoint;
                        // An active manual checkpoint here means the previous manual page was
                        // never closed, so a warning is logged; the auto path overwrites the
                        // checkpoint without a warning.
                        if (checkpoint.active && !this.autoTrace) {
                            StatHelper.logger.e("[WARNING] 遗漏StatService.onPause(Activity), 请检查邻近页面埋点: ".concat(String.valueOf(name)));
                        }
                        // Every type-1 run clears pageShown, so the session is updated from
                        // lastTime to now only on the first start after a page end.
                        if (!session.pageShown) {
                            session.updateSession(context, session.lastTime, currentTimeMillis, 1, 1);
                            session.pageShown = true;
                        }
                        checkpoint.active = true;
                        checkpoint.label = name;
                        checkpoint.timestamp = currentTimeMillis;
                    }
                }
                return;
            }
            case 1: {
                Activity activity = (Activity) this.activityRef.get();
                if (activity != null) {
                    String name = activity.getClass().getName();
                    String simpleName = activity.getClass().getSimpleName();
                    CharSequence title = activity.getTitle();
                    String titleText = title == null ? "" : title.toString();
                    long currentTimeMillis = System.currentTimeMillis();
                    SessionAnalyzer session = ((ServiceHost) this.payloadHolder).sessionManager;
                    // pageShown is reset before the checkpoint test, so even an unmatched end lets
                    // the next start update the session.
                    session.pageShown = false;
                    Checkpoint checkpoint = this.autoTrace ? session.autoCheckpoint : session.manualCheckpoint;
                    // Without an open checkpoint there is no start time, so no visit is recorded.
                    if (!checkpoint.active) {
                        return;
                    }
                    // Passes the page name and start time saved by type 0, together with this
                    // page's names, its title and the end time.
                    session.recordEvent((Context) this.contextHolder, checkpoint.label, name, checkpoint.timestamp, currentTimeMillis, simpleName, titleText, name, this.autoTrace, false);
                    checkpoint.active = false;
                    // lastTime becomes the start of the span used by the next type-0 updateSession
                    // call.
                    session.lastTime = currentTimeMillis;
                    return;
                }
                return;
            }
            default: {
                // The counter rises on every run while the flag is set and clears the flag once it
                // reaches 3. The current run still continues, but later runs stop at this check.
                if (StatFlags.enabled) {
                    if (++SessionCounter.count >= 3) {
                        StatFlags.enabled = false;
                    }
                    Activity activity = (Activity) this.activityRef.get();
                    if (activity != null) {
                        if (this.autoTrace) {
                            FeedViewCrawler crawler = FeedViewCrawler.INSTANCE;
                            // With auto tracing, a PageConfig for this activity is posted to the
                            // crawler's handler unless the switch is closed or the crawler reports
                            // completion.
                            if (!(SwitchConfig.instance.closed || crawler.isCompleted())) {
                                crawler.handler.post(new PageConfig(crawler, new WeakReference(activity), System.currentTimeMillis(), 0));
                            }
                        }
                        ComponentHolder holder = (ComponentHolder) this.contextHolder;
                        JSONObject config = (JSONObject) this.payloadHolder;
                        // The matcher is built once per holder. Later runs reuse it and ignore
                        // their own config, and its autoTrace keeps the value from that first run.
                        if (holder.primary == null) {
                            PageRuleMatcher matcher = new PageRuleMatcher();
                            matcher.rules = new ArrayList();
                            matcher.pageName = activity.getClass().getName();
                            matcher.holder = holder;
                            matcher.autoTrace = this.autoTrace;
                            holder.primary = matcher;
                            if (config != null) {
                                boolean matchAll = false;
                                try {
                                    // A missing meta or matchAll throws, and the exception is
                                    // ignored, leaving matchAll false.
                                    if (((JSONObject) config.get("meta")).getInt("matchAll") != 0) {
                                        matchAll = true;
                                    }
                                    matcher.matchAll = matchAll;
                                } catch (Exception e) {
                                }
                                if (!matcher.matchAll) {
                                    try {
                                        JSONArray data = (JSONArray) config.get("data");
                                        // Only items whose page equals the activity's class name
                                        // add rules. For example, {page:"x.Main", layout:"list",
                                        // ignoreCellIndex:1} on x.Main adds one rule with
                                        // ignoreCellIndex true. A failure partway through the loop
                                        // keeps the rules already added.
                                        for (int i = 0; i < data.length(); i++) {
                                            JSONObject item = (JSONObject) data.get(i);
                                            String page = item.optString("page");
                                            String layout = item.optString("layout");
                                            boolean ignoreCellIndex = item.optInt("ignoreCellIndex") != 0;
                                            if (matcher.pageName.equals(page)) {
                                                LayoutRule rule = new LayoutRule();
                                                rule.layout = layout;
                                                rule.ignoreCellIndex = ignoreCellIndex;
                                                matcher.rules.add(rule);
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                        PageRuleMatcher pageMatcher = (PageRuleMatcher) holder.primary;
                        // A manual matcher with neither matchAll nor any rules has nothing to
                        // match, so the view walk is skipped.
                        if (!pageMatcher.autoTrace && !pageMatcher.matchAll) {
                            ArrayList rules = pageMatcher.rules;
                            if (rules == null || rules.size() == 0) {
                                return;
                            }
                        }
                        View view = ViewInspector.getRootView(activity);
                        pageMatcher.match(activity, view, null, view);
                    }
                }
                return;
            }
        }
    }
}
