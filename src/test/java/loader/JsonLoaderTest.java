/*
 * Loads URLs from a local ApiServer through JsonLoader and records each callback as ok or fail
 * followed by the result's value. load waits up to 100 rounds of 20 ms, idling the main looper
 * each round, and stops as soon as a line is heard. Each load therefore gets about two seconds.
 */
package loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import apiserver.ApiServer;

import callback.BaseCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import results.RequestResult;

/** Replies of the API server reaching a callback on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class JsonLoaderTest {

    private final List<String> heard = new ArrayList<>();

    private void load(String url) throws InterruptedException {
        // Both callback methods add exactly one line, so each load is expected to leave one entry.
        new JsonLoader(url).load(new BaseCallback(0) {
            @Override public void onSuccess(RequestResult result) { heard.add("ok " + result.value); }
            @Override public void onFailure(RequestResult result) { heard.add("fail " + result.value); }
        });
        // The reply runs only when the main looper is idled under Robolectric, so the loop idles
        // as well as sleeps.
        for (int i = 0; i < 100 && heard.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void bodyOrErrorStatusReachesTheCallback() throws Exception {
        ApiServer server = ApiServer.start(new File("stubs/apiserver/data"), 0);
        try {
            String base = "http://127.0.0.1:" + server.getPort();
            load(base + "/uploads/tvbox/city_data.json");
            // remove(0) takes the line out, so the next load's wait loop starts from an empty
            // list.
            assertTrue(heard.remove(0).contains("\"CityCode\""));
            load(base + "/uploads/none.json");
            // A missing file answers with status 404, which must reach onFailure as the value HTTP
            // 404.
            assertEquals("fail HTTP 404", heard.remove(0));
        } finally {
            server.stop();
        }
    }
}
