/*
 * Checks that FeedViewCrawler records each visible view of a page once and fills in its timing on
 * a later pass. A PageConfig run at time 1000 takes the first sighting, and recordVisibleViews at
 * 4000 closes it. Results sit in crawledPages, keyed by weak references to container views, each
 * mapping to per-view lists of ViewEvent sightings.
 */
package app.feedview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FeedViewCrawlerTest {

    @Test
    public void visibleViewsAreRecordedOnceAndUpdatedLater() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (String text : new String[] {"One", "Two"}) {
            TextView item = new TextView(activity);
            item.setText(text);
            // Two 60 px rows fit inside the 300 px list, so both are visible.
            list.addView(item, new LinearLayout.LayoutParams(200, 60));
        }
        activity.setContentView(list, new LinearLayout.LayoutParams(300, 300));
        // Idling runs layout, so the views have sizes before crawling.
        ShadowLooper.idleMainLooper();
        FeedViewCrawler crawler = FeedViewCrawler.INSTANCE;

        new PageConfig(crawler, new WeakReference<>(activity), 1000L, 0).run();
        crawler.recordVisibleViews(activity, 4000L);

        HashMap events = null;
        // Keys are weak references, so the list's entry is found by dereferencing each key.
        for (Object entry : crawler.crawledPages.entrySet()) {
            if (((WeakReference) ((Map.Entry) entry).getKey()).get() == list) {
                events = (HashMap) ((Map.Entry) entry).getValue();
            }
        }
        assertEquals(2, events.size());
        for (Object value : events.values()) {
            ArrayList sightings = (ArrayList) value;
            assertEquals(1, sightings.size());
            ViewEvent event = (ViewEvent) sightings.get(0);
            // The duration is 4000 minus 1000, stored as a string.
            assertEquals("3000", event.duration);
            assertEquals(4000L, event.leaveTime);
            assertTrue(event.title.equals("One") || event.title.equals("Two"));
        }
    }
}
