/*
 * Tests the session life cycle through a minimal BaseActivity page. Pausing a page saves the
 * session to the last-session file, and resuming it after the timeout sends that saved session to
 * a local Collector under pr. The second test plants a previous run's session and cached events on
 * disk and resets the ServiceHost singleton and the StatManager restored flag. It then checks that
 * starting a page sends the old session exactly once along with the cached events. Results are
 * polled in 50 ms steps for up to about ten seconds.
 */
package app.feedview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.View;

import base.BaseActivity;

import collector.Collector;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SessionAnalyzerTest {

    /** A page of the app: BaseActivity reports its start and end to StatService. */
    public static class Page extends BaseActivity {
        /**
         * Returns a binding whose root is a bare View created here, so the page needs no layout
         * resources.
         */
        @Override
        public V1.a_2 inflateBinding() {
            View root = new View(this);
            return () -> root;
        }
    }

    /** The page view named Page in a session JSON, or null. */
    private static JSONObject pageView(String session) throws Exception {
        // An empty string yields null without parsing. Otherwise the pages array p is searched for
        // the entry whose n is Page's class name.
        JSONArray pages = session.isEmpty() ? null : new JSONObject(session).optJSONArray("p");
        for (int i = 0; pages != null && i < pages.length(); i++) {
            if (Page.class.getName().equals(pages.getJSONObject(i).getString("n"))) {
                return pages.getJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void openingAndClosingAPageRecordsASessionThatIsSavedThenSent() throws Exception {
        Collector collector = Collector.start(0, null);
        StatOptions.collectorUrl = collector.url();
        Context context = RuntimeEnvironment.getApplication();
        SessionAnalyzer session = ServiceHost.getInstance().sessionManager;
        // A timeout of 1 is passed by the short sleep before resume, and the value is reset to 0
        // at the end.
        session.sessionTimeout = 1;
        ActivityController<Page> page = Robolectric.buildActivity(Page.class).setup();
        // After the pause, the test waits for Page's view to appear in the last-session file.
        page.pause();
        JSONObject saved = null;
        for (int i = 0; i < 200 && saved == null; i++) {
            Thread.sleep(50);
            saved = pageView(FileUtil.readFile(context, StatFileNames.lastSessionFile));
        }
        assertNotNull(saved);

        // The page opens again after the session timeout: the saved session is sent.
        Thread.sleep(20);
        page.resume();
        JSONObject sent = null;
        for (int i = 0; i < 200 && sent == null; i++) {
            Thread.sleep(50);
            for (String body : collector.received) {
                // Each body's pr array holds sessions, and the one containing Page's view is the
                // resent copy.
                JSONArray sessions = new JSONObject(body).getJSONArray("pr");
                for (int j = 0; j < sessions.length() && sent == null; j++) {
                    sent = pageView(sessions.getJSONObject(j).toString());
                }
            }
        }
        page.pause().stop().destroy();
        collector.stop();
        session.sessionTimeout = 0;
        // The sent page view's d matches what was saved.
        assertEquals(saved.getLong("d"), sent.getLong("d"));
    }

    @Test
    public void startSendsTheLastRunsSessionOnceAndKeepsItsCachedEvents() throws Exception {
        Collector collector = Collector.start(0, null);
        StatOptions.collectorUrl = collector.url();
        Context context = RuntimeEnvironment.getApplication();
        // A last session with s 7 and a cache holding one event with i cached are written under
        // the app's file prefix.
        FileUtil.writeFile(context, AppUtil.getFilePrefix(context) + StatFileNames.lastSessionFile, "{\"s\":7}");
        FileUtil.writeFile(context, AppUtil.getFilePrefix(context) + StatFileNames.statCacheFile, "{\"ev\":[{\"i\":\"cached\"}]}");
        // Clearing ServiceHost.instance and restored forces a fresh start that reads these files
        // again.
        ReflectionHelpers.setStaticField(ServiceHost.class, "instance", null);
        StatManager.instance.restored = false;
        Robolectric.buildActivity(Page.class).setup();
        JSONObject sent = null;
        for (int i = 0; i < 200 && sent == null; i++) {
            Thread.sleep(50);
            for (String body : collector.received) {
                // The upload holding the cached event is the one checked.
                sent = body.contains("cached") ? new JSONObject(body) : sent;
            }
        }
        collector.stop();
        JSONArray sessions = sent.getJSONArray("pr");
        int copies = 0;
        for (int i = 0; i < sessions.length(); i++) {
            // Counting sessions with s 7 catches a duplicate send as well as a missing one.
            copies += sessions.getJSONObject(i).optLong("s") == 7 ? 1 : 0;
        }
        assertEquals(1, copies);
    }
}
