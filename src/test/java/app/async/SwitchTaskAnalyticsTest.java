/*
 * Robolectric tests around SwitchTask and analytics classes. Kind 25 applies switch settings from
 * JSON, kind 27 makes the crawler stop observing scrolled views, and kind 24 runs a send task that
 * holds data back while restricted off wifi. Other tests cover the config fetched from a local
 * Collector at start and a socket writer that closes when writes fail. Some tests restore the
 * shared singletons and statics they change before asserting.
 */
package app.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ScrollView;

import app.feedview.EventSender;
import app.feedview.FeedViewCrawler;
import app.feedview.ScrollListener;
import app.feedview.SessionAnalyzerTest;
import app.feedview.SendTask;
import app.feedview.SocketEngine;
import app.feedview.StatOptions;
import app.feedview.StatService;
import app.feedview.SwitchConfig;

import collector.Collector;

import java.io.DataInputStream;
import java.io.File;
import java.lang.ref.WeakReference;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SwitchTaskAnalyticsTest {

    @Test
    public void switchConfigSkipsBadAreaAndStopsAtBadDuration() {
        SwitchConfig config = SwitchConfig.instance;
        config.area = 50f;
        config.duration = 1000L;
        // The non-numeric area is skipped, so area stays 50, while close 1 and the numeric
        // duration string are applied.
        new SwitchTask(25, "{\"sv\":{\"close\":1,\"area\":\"wide\",\"duration\":\"2500\"}}").run();
        assertTrue(config.closed);
        assertEquals(50f, config.area, 0f);
        assertEquals(2500L, config.duration);

        // An unparsable duration keeps the earlier 2500, while close 0 and area 30 still apply.
        new SwitchTask(25, "{\"sv\":{\"close\":0,\"area\":\"30\",\"duration\":\"soon\"}}").run();
        assertFalse(config.closed);
        assertEquals(30f, config.area, 0f);
        assertEquals(2500L, config.duration);
    }

    @Test
    public void startAppliesTheCollectorsConfig() throws Exception {
        File folder = Files.createTempDirectory("collector").toFile();
        // The test expects start-up to fetch this config from the collector: its sv values are
        // checked on SwitchConfig, and meta is checked on StatService.pageRules.
        Files.write(new File(folder, "config.json").toPath(), "{\"sv\":{\"close\":1,\"area\":\"30\"},\"meta\":{\"matchAll\":1}}".getBytes());
        Collector collector = Collector.start(0, folder);
        StatOptions.collectorUrl = collector.url();
        // Resetting started and pageRules lets the activity setup below start the service again,
        // and gives the poll a null to wait on.
        ReflectionHelpers.setStaticField(StatService.class, "started", false);
        StatService.pageRules = null;
        Robolectric.buildActivity(SessionAnalyzerTest.Page.class).setup();
        // Polls up to 100 times, 50 ms apart (about five seconds), because the config arrives on
        // another thread.
        for (int i = 0; i < 100 && StatService.pageRules == null; i++) {
            Thread.sleep(50);
        }
        collector.stop();
        JSONObject rules = StatService.pageRules;
        SwitchConfig config = SwitchConfig.instance;
        boolean closed = config.closed;
        float area = config.area;
        // Values are copied and the singletons restored before the asserts, so a failing assert
        // still leaves defaults for other tests.
        config.closed = false;
        config.area = 50f;
        StatService.pageRules = null;
        assertTrue(closed);
        assertEquals(30f, area, 0f);
        assertEquals(1, rules.getJSONObject("meta").getInt("matchAll"));
    }

    @Test
    public void crawlerStopsObservingScrolledViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScrollView scroll = new ScrollView(activity);
        activity.setContentView(scroll);
        FeedViewCrawler crawler = FeedViewCrawler.INSTANCE;
        // A listener on the view tree and a weak reference in observedViews set up what task kind
        // 27 should tear down.
        crawler.scrollListener = new ScrollListener(crawler);
        scroll.getViewTreeObserver().addOnScrollChangedListener(crawler.scrollListener);
        crawler.observedViews.add(new WeakReference<>(scroll));
        crawler.activityRef = new WeakReference<>(activity);

        new SwitchTask(27, crawler).run();
        // lastEventTime is zeroed after the task and a scroll is then dispatched, so the assert on
        // 0 checks that the scroll no longer reaches the crawler.
        crawler.lastEventTime = 0L;
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");

        assertEquals(0, crawler.observedViews.size());
        assertEquals(0L, crawler.lastEventTime);
    }

    /**
     * Makes the shadow ConnectivityManager report a connected active network of the given type.
     */
    private static void onNetwork(Context context, int type) {
        Shadows.shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void restrictedScheduledSendWaitsForWifiThenUploadsTrackData() throws Exception {
        Collector collector = Collector.start(0, null);
        StatOptions.collectorUrl = collector.url();
        Context context = RuntimeEnvironment.getApplication();
        EventSender sender = EventSender.instance;
        // Stores one payload, which the test expects to stay as a single file in the app's file
        // list while held back.
        EventSender.sendData(context, "{\"ev\":[1]}", true);
        sender.restricted = true;
        onNetwork(context, ConnectivityManager.TYPE_MOBILE);
        new SwitchTask(24, new SendTask(sender, context, 0)).run();
        CountDownLatch drained = new CountDownLatch(1);
        // A marker posted to the sender's handler runs after work already queued there, so waiting
        // on it lets that work finish first.
        sender.handler.post(drained::countDown);
        assertTrue(drained.await(5, TimeUnit.SECONDS));
        assertEquals(1, context.fileList().length);

        onNetwork(context, ConnectivityManager.TYPE_WIFI);
        // On wifi the same task uploads; the loop waits up to five seconds for the stored file to
        // go.
        new SwitchTask(24, new SendTask(sender, context, 0)).run();
        for (int i = 0; i < 100 && context.fileList().length > 0; i++) {
            Thread.sleep(50);
        }
        // restricted is restored and the collector stopped before asserting, so they are reset
        // even when an assert fails.
        sender.restricted = false;
        collector.stop();
        assertTrue(collector.received.contains("{\"ev\":[1]}"));
        assertEquals(0, context.fileList().length);
    }

    @Test
    public void socketWriterWritesQueuedBuffersUntilTheSocketFails() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            // openSocket connects to the local server on its free port, and accept pairs it with
            // the peer side.
            SocketEngine engine = StatService.openSocket("127.0.0.1", server.getLocalPort());
            Socket peer = server.accept();
            engine.send("hi".getBytes());
            byte[] got = new byte[2];
            new DataInputStream(peer.getInputStream()).readFully(got);
            assertEquals("hi", new String(got));
            // Closing the peer makes later writes fail; 4 KB writes repeat up to 100 times, 20 ms
            // apart, until the engine marks itself closed.
            peer.close();
            for (int i = 0; i < 100 && !engine.closed; i++) {
                engine.send(new byte[4096]);
                Thread.sleep(20);
            }
            assertTrue(engine.closed);
            assertTrue(engine.socket.isClosed());
        }
    }
}
