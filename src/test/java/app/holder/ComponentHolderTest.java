/*
 * Tests two ComponentHolder roles for media playback. One forwards a child source's load and DRM
 * events to the listeners of a CompositeMediaSource, after mapping the period id, window index and
 * media times through the source's overrides. The other selects a DASH base URL by priority and
 * weight, skipping entries in two exclusion maps whose end times are checked against the
 * elapsed-realtime clock.
 */
package app.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import dash.BaseUrl;
import drm.DrmSessionEventListener;
import mediadata.MediaLoadData;
import source.CompositeMediaSource;
import source.ListenerAndHandler;
import source.LoadEventInfo;
import source.MediaSourceEventListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import O0.G_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ComponentHolderTest {
    @Test
    public void childEventsReachParentListenersWithMappedIdsAndTimes() {
        G_2 parentId = new G_2("parent", -1, -1, 1, -1);
        CompositeMediaSource source = new CompositeMediaSource() {
            @Override
            public G_2 getMediaPeriodIdForChildMediaPeriodId(Object id, G_2 childId) {
                // Only the id named child maps to a parent; null makes the forwarder drop the
                // event.
                return childId.a.equals("child") ? parentId : null;
            }

            @Override
            public int getWindowIndexForChildWindowIndex(int windowIndex, Object id) {
                // Window 2 from the child arrives as 12.
                return windowIndex + 10;
            }

            @Override
            public long getMediaTimeForChildMediaTime(Object id, long mediaTimeMs, G_2 periodId) {
                // Media times 0 and 500 arrive as 1000 and 1500.
                return mediaTimeMs + 1000;
            }
        };
        List<Object> seen = new ArrayList<>();
        // Listeners run through a main-looper handler, so nothing is recorded until the looper is
        // idled.
        Handler handler = new Handler(Looper.getMainLooper());
        source.eventDispatcher.listenerAndHandlers.add(new ListenerAndHandler(handler, new MediaSourceEventListener() {
            @Override
            public void onLoadStarted(int windowIndex, G_2 id, LoadEventInfo info, MediaLoadData data) {
                seen.add(Arrays.asList(windowIndex, id, info, data.mediaStartTimeMs, data.mediaEndTimeMs));
            }
        }));
        source.drmEventDispatcher.listenerAndHandlers.add(new ListenerAndHandler(handler, new DrmSessionEventListener() {
            @Override
            public void onDrmKeysLoaded(int windowIndex, G_2 id) {
                seen.add(Arrays.asList("drm", windowIndex, id));
            }
        }));
        ComponentHolder forwarder = new ComponentHolder(source, "childSource");
        LoadEventInfo info = new LoadEventInfo(1, "http://localhost/a.mpd");
        MediaLoadData data = new MediaLoadData(1, 2, null, 0, null, 0, 500);
        G_2 childId = new G_2("child", -1, -1, 1, -1);
        forwarder.onLoadStarted(2, childId, info, data);
        forwarder.onDrmKeysLoaded(2, childId);
        // The orphan id maps to null, so this event never reaches the list.
        forwarder.onLoadStarted(2, new G_2("orphan", -1, -1, 1, -1), info, data);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(Arrays.asList(12, parentId, info, 1000L, 1500L), Arrays.asList("drm", 12, parentId)), seen);
    }

    @Test
    public void baseUrlIsPickedByPriorityWeightAndExclusions() {
        ComponentHolder selector = new ComponentHolder(0);
        // A seeded Random fixes the weighted pick between equal candidates.
        selector.quaternary = new Random(3);
        BaseUrl a = new BaseUrl("http://localhost/a/", "a", 1, 1);
        BaseUrl b = new BaseUrl("http://localhost/b/", "b", 1, 1);
        // c has priority 2 while a and b have priority 1, so with nothing excluded the pick is a
        // or b.
        BaseUrl c = new BaseUrl("http://localhost/c/", "c", 2, 1);
        List<BaseUrl> urls = Arrays.asList(c, b, a);
        BaseUrl first = selector.selectBaseUrl(urls);
        assertTrue(first == a || first == b);
        assertSame(first, selector.selectBaseUrl(urls));
        long now = SystemClock.elapsedRealtime();
        ((HashMap<String, Long>) selector.tertiary).put("a", now + 1000);
        ((HashMap<String, Long>) selector.tertiary).put("b", now + 1000);
        assertSame(c, selector.selectBaseUrl(urls));
        ((HashMap<Integer, Long>) selector.secondary).put(2, now + 5000);
        assertNull(selector.selectBaseUrl(urls));
        // At now + 1000 the location exclusions have ended while priority 2 stays blocked until
        // now + 5000, so the first pick comes back.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        assertSame(first, selector.selectBaseUrl(urls));
    }
}
