package app.feedview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import collector.Collector;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionAnalyzerTest {

    @Test
    public void pageViewIsSavedThenSentWhenTheSessionEnds() throws Exception {
        Collector collector = Collector.start(0, null);
        StatOptions.collectorUrl = collector.url();
        Context context = RuntimeEnvironment.getApplication();
        // A fresh analyzer, as ServiceHost makes it: the shared one may hold pages of earlier tests.
        SessionAnalyzer session = new SessionAnalyzer();
        session.currentCheckpoint = new Checkpoint();
        session.lastCheckpoint = new Checkpoint();
        session.sessionData = new SessionData();
        long start = System.currentTimeMillis();

        // What PageEventTask does on page start (kind 0) and end (kind 1).
        session.startSession(context, start, false);
        session.recordEvent(context, "app.Home", "app.Home", start, start + 2000, "Home", "Title", "app.Home", true, false);
        JSONObject saved = new JSONObject(FileUtil.readFile(context, StatFileNames.lastSessionFile));
        assertEquals("app.Home", saved.getJSONArray("p").getJSONObject(0).getString("n"));

        // The next page comes after the timeout: the old session is sent.
        session.updateSession(context, start + 2000, start + 40000, 1, 1);
        assertEquals("{}", FileUtil.readFile(context, StatFileNames.lastSessionFile));
        JSONObject sent = null;
        JSONObject record = null;
        for (int i = 0; i < 100 && sent == null; i++) {
            for (String body : collector.received) {
                JSONArray sessions = new JSONObject(body).getJSONArray("pr");
                for (int j = 0; j < sessions.length(); j++) {
                    if (sessions.getJSONObject(j).getLong("s") == start) {
                        sent = new JSONObject(body);
                        record = sessions.getJSONObject(j);
                    }
                }
            }
            Thread.sleep(50);
        }
        collector.stop();
        assertEquals(start, record.getLong("s"));
        assertEquals(2000, record.getJSONArray("p").getJSONObject(0).getLong("d"));
        assertEquals(context.getPackageName(), sent.getJSONObject("he").getString("k"));
        assertTrue(collector.received.size() >= 2);
    }
}
