package app.feedview;

import android.view.ViewTreeObserver;

/** A scroll of an observed view asks for a crawler pass, at most one every MIN_GAP ms. */
public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public static final long MIN_GAP = 500L;
    public final FeedViewCrawler crawler;

    public ScrollListener(FeedViewCrawler crawler) {
        this.crawler = crawler;
    }

    @Override
    public void onScrollChanged() {
        long now = System.currentTimeMillis();
        // Scrolls within MIN_GAP of the last pass are dropped, as are scrolls before any page pass
        // has set activityRef.
        if (now - crawler.lastEventTime < MIN_GAP || crawler.activityRef == null) {
            return;
        }
        // Set before posting, so a burst of scrolls queues only one pass.
        crawler.lastEventTime = now;
        crawler.handler.post(new PageConfig(crawler, crawler.activityRef, now, 1));
    }
}
