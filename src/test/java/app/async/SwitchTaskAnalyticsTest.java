package app.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ScrollView;

import app.feedview.FeedViewCrawler;
import app.feedview.ScrollListener;
import app.feedview.SwitchConfig;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SwitchTaskAnalyticsTest {

    @Test
    public void switchConfigSkipsBadAreaAndStopsAtBadDuration() {
        SwitchConfig config = SwitchConfig.instance;
        config.area = 50f;
        config.duration = 1000L;
        new SwitchTask(25, "{\"sv\":{\"close\":1,\"area\":\"wide\",\"duration\":\"2500\"}}").run();
        assertTrue(config.closed);
        assertEquals(50f, config.area, 0f);
        assertEquals(2500L, config.duration);

        new SwitchTask(25, "{\"sv\":{\"close\":0,\"area\":\"30\",\"duration\":\"soon\"}}").run();
        assertFalse(config.closed);
        assertEquals(30f, config.area, 0f);
        assertEquals(2500L, config.duration);
    }

    @Test
    public void crawlerStopsObservingScrolledViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScrollView scroll = new ScrollView(activity);
        activity.setContentView(scroll);
        FeedViewCrawler crawler = FeedViewCrawler.INSTANCE;
        crawler.scrollListener = new ScrollListener(crawler);
        scroll.getViewTreeObserver().addOnScrollChangedListener(crawler.scrollListener);
        crawler.observedViews.add(new WeakReference<>(scroll));
        crawler.activityRef = new WeakReference<>(activity);

        new SwitchTask(27, crawler).run();
        crawler.lastEventTime = 0L;
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");

        assertEquals(0, crawler.observedViews.size());
        assertEquals(0L, crawler.lastEventTime);
    }
}
