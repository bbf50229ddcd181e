/*
 * Checks event recording and upload against a local Collector whose url is set as the upload
 * target. The first test runs EventSendTask directly and checks the stored event's abbreviated
 * page path and value, then polls the collector for the uploaded copy. The second goes through
 * StatService.onEvent and decodes the sent codes with the body's abbreviation table. Both set
 * EventStore.flushCount to 1 so a single event triggers an upload, and put it back to 30
 * afterwards.
 */
package app.feedview;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import collector.Collector;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventSendTaskTest {

    @Test
    public void eventGetsAbbreviatedPathAndIsFlushed() throws Exception {
        Collector collector = Collector.start(0, null);
        StatOptions.collectorUrl = collector.url();
        Context context = RuntimeEnvironment.getApplication();
        // A session start time of 1000 is expected back as the sent event's ss field.
        ServiceHost.getInstance().sessionManager.sessionData.startTime = 1000L;
        // Only app.Detail has a registered name, so it appears as detail, while app.Main falls
        // back to its collection-0 abbreviation.
        PageNameRegistry.registry.names.put("app.Detail", "detail");
        EventStore.flushCount = 1;
        // Each element gives a page p, an index i and an optional d, and the expected path joins
        // them as /name[i]#d. Here that is a slash, the abbreviation of app.Main, [2]#row, then
        // /detail[0].
        JSONArray elements = new JSONArray("[{\"p\":\"app.Main\",\"i\":\"2\",\"d\":\"row\"},{\"p\":\"app.Detail\",\"i\":\"0\"}]");

        new EventSendTask(EventStore.instance, context, "play", "label", 5000L, "quality", null, "hd", elements,
                "u1", null, false, null, null, null).run();

        String main = ParamAbbreviator.instance.getAbbreviation(0, "app.Main");
        JSONArray recent = EventStore.instance.events;
        JSONObject kept = recent.getJSONObject(recent.length() - 1);
        assertEquals("/" + main + "[2]#row/detail[0]", kept.getString("p"));
        // v holds the collection-1 abbreviation of quality, and np is empty.
        assertEquals(ParamAbbreviator.instance.getAbbreviation(1, "quality"), kept.getString("v"));
        assertEquals("", kept.getString("np"));
        // After the flush no records remain in StatManager.
        assertEquals(0, StatManager.instance.eventRecords.length());
        JSONObject sent = null;
        // Polls up to 100 times at 50 ms, about five seconds, for a body whose ev array is not
        // empty.
        for (int i = 0; i < 100 && sent == null; i++) {
            for (String body : collector.received) {
                JSONArray events = new JSONObject(body).getJSONArray("ev");
                if (events.length() > 0) {
                    sent = events.getJSONObject(0);
                }
            }
            Thread.sleep(50);
        }
        collector.stop();
        EventStore.flushCount = 30;
        assertEquals(kept.getString("p"), sent.getString("p"));
        assertEquals(1000L, sent.getLong("ss"));
    }

    @Test
    public void appEventIsSentWithTheAbbreviationsOfItsCodes() throws Exception {
        Collector collector = Collector.start(0, null);
        StatOptions.collectorUrl = collector.url();
        // The Page activity from SessionAnalyzerTest is used as the context, so the event comes
        // from a started page.
        Context page = Robolectric.buildActivity(SessionAnalyzerTest.Page.class).setup().get();
        EventStore.flushCount = 1;
        StatService.onEvent(page, "play", null, "quality", null, "hd", null, null, null, false, null, null, null);
        JSONObject sent = null;
        JSONObject event = null;
        // Polls up to 200 times at 50 ms for the body carrying an event whose i is play, and keeps
        // that body for its abbr table.
        for (int i = 0; i < 200 && event == null; i++) {
            Thread.sleep(50);
            for (String body : collector.received) {
                JSONArray events = new JSONObject(body).getJSONArray("ev");
                for (int j = 0; j < events.length(); j++) {
                    if ("play".equals(events.getJSONObject(j).optString("i"))) {
                        sent = new JSONObject(body);
                        event = events.getJSONObject(j);
                    }
                }
            }
        }
        collector.stop();
        EventStore.flushCount = 30;
        // abbr.e maps each code back to its text, so the event's v and n decode to quality and hd.
        JSONObject codes = sent.getJSONObject("abbr").getJSONObject("e");
        assertEquals("quality", codes.getString(event.getString("v")));
        assertEquals("hd", codes.getString(event.getString("n")));
    }
}
