package app.feedview;

import java.util.ArrayList;

/** The input of one crawler search pass (SwitchTask kind 26): the views seen on a page at a time. */
public final class ViewSearchTask {
    public final FeedViewCrawler crawler;
    /**
     * Held strongly, so the activity stays reachable for as long as this task is.
     */
    public final Object activity;
    /**
     * When the views were collected, not when the task runs.
     */
    public final long time;
    public final ArrayList views;

    public ViewSearchTask(FeedViewCrawler crawler, Object activity, long time, ArrayList views) {
        this.crawler = crawler;
        this.activity = activity;
        this.time = time;
        this.views = views;
    }
}
