/*
 * Runs one crawler pass for an activity held weakly. Kind 0 sets the crawler's current page and
 * start time, gathers its containers through collectViews, and hooks a shared ScrollListener on
 * each ViewGroup not yet observed. Every kind then stamps lastEventTime and records visible views
 * at the given time.
 */
package app.feedview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/** A crawler pass: kind 0 a page opened (observe containers, record views), 1 a view scrolled. */
public final class PageConfig implements Runnable {
    public final FeedViewCrawler crawler;
    public final WeakReference activityRef;
    public final long time;
    public final int kind;

    public PageConfig(FeedViewCrawler crawler, WeakReference activityRef, long time, int kind) {
        this.crawler = crawler;
        this.activityRef = activityRef;
        this.time = time;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The weak reference may already be cleared once the activity is gone; the pass is then
        // dropped and no crawler state changes.
        Activity activity = activityRef == null ? null : (Activity) activityRef.get();
        if (activity == null) {
            return;
        }
        if (kind == 0) {
            crawler.activityRef = activityRef;
            crawler.pendingActivity = true;
            crawler.sessionStartTime = time;
            ArrayList containers = new ArrayList();
            crawler.collectViews(activity, ViewInspector.getRootView(activity), new HashMap(), containers, new ArrayList());
            // One listener instance serves every container, so it is created once on first need
            // and reused afterwards.
            if (crawler.scrollListener == null) {
                crawler.scrollListener = new ScrollListener(crawler);
            }
            for (Object item : containers) {
                View view = (View) item;
                if (view instanceof ViewGroup && !isObserved(view)) {
                    ViewTreeObserver observer = view.getViewTreeObserver();
                    // A dead observer cannot take listeners, so such a view is neither hooked nor
                    // remembered as observed.
                    if (observer.isAlive()) {
                        observer.addOnScrollChangedListener(crawler.scrollListener);
                        crawler.observedViews.add(new WeakReference(view));
                    }
                }
            }
        }
        crawler.lastEventTime = time;
        crawler.recordVisibleViews(activity, time);
    }

    /**
     * Searches by identity through the weak references while holding the list's lock; cleared
     * references simply never match.
     */
    private boolean isObserved(View view) {
        synchronized (crawler.observedViews) {
            for (Object ref : crawler.observedViews) {
                if (((WeakReference) ref).get() == view) {
                    return true;
                }
            }
        }
        return false;
    }
}
