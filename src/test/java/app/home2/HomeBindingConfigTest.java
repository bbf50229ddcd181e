/*
 * Drives HomeBinding.parseConfig, built with kind 10, against a local ApiServer that serves files
 * from the data directory. Each test passes a reply string and the recording dispatcher to load,
 * which also idles the main looper. The recorded list of steps, source names and errors shows
 * which path the reply took. A data object is applied directly, a urls list is tried entry by
 * entry, and any other text is taken as the API base and fetched. setUp points ZBasic at the
 * server and clears its home-ui string, and tearDown stops the server.
 */
package app.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import apiserver.ApiServer;

import com.fenviro.android.tv.bean.Config;
import com.fenviro.android.tv.lvdou.bean.ZBasic;
import com.github.catvod.utils.b_2;
import com.orhanobut.hawk.c_2;

import event.EventDispatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ui.HomeUiHolder;
import util.ImageLoader;

/** The API config load of HomeBinding kind 10 against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeBindingConfigTest {

    /**
     * Every dispatcher callback appends to this one list in call order, so a whole run can be
     * compared with a single assertEquals.
     */
    private final List<Object> steps = new ArrayList<>();
    private final EventDispatcher dispatcher = new EventDispatcher() {
        @Override public void onStep(int step) { steps.add(step); }
        @Override public void onSource(String name) { steps.add(name); }
        @Override public void onError(Throwable error) { steps.add(error); }
    };
    private ApiServer server;
    private String base;
    private HomeBinding binding;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(new File("stubs/apiserver/data"), 0);
        // base is built from getPort rather than from the 0 passed to start, so the tests follow
        // whatever port the server reports.
        base = "http://127.0.0.1:" + server.getPort();
        ZBasic.getInstance().setApp_api(base);
        ZBasic.getInstance().setAuth_home_ui("");
        binding = new HomeBinding(10);
        // The three slots start as empty lists so that each test can count the entries parseConfig
        // adds to them.
        binding.third = new ArrayList<>();
        binding.fourth = new ArrayList<>();
        binding.fifth = new ArrayList<>();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void load(String reply) {
        binding.parseConfig(reply, dispatcher);
        // Idling the main looper runs anything parseConfig posted there, so the steps and slots
        // are complete before a test asserts on them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dataReplyIsAppliedWithLiveSettings() throws Exception {
        ZBasic.getInstance().setAuth_home_ui((String) HomeUiHolder.instance.sixth); // H5 on
        b_2.x("old", "proxy");
        // A file is created at the cache path for 8888 first, so the last check can show that
        // applying the config deletes it.
        File launch = ImageLoader.getCacheFile(8888);
        assertTrue(launch.createNewFile());
        load("{\"data\":{\"home\":[{\"title\":\"A\"}],\"notice\":[{\"title\":\"N\"},{\"title\":\"M\"}],"
                + "\"config\":{\"ext\":{\"default_live\":\"1\",\"proxy\":\"-1\",\"player_ua\":\"UA/1\"},"
                + "\"api_depot\":\"" + base + "/tvbox/vod.json\",\"logoimage\":\"/logo.png\",\"launchimage\":\"\","
                + "\"playerbackgroundimage\":\"\",\"backgroundimage\":\"\",\"weather_forecast\":\"w?location=1\"}}}");
        // Steps 1, 4 and 5 without 2 show that a data reply skips the url-trying step. third
        // receives the one home entry, fifth the two notice entries, and fourth stays empty.
        assertEquals(Arrays.asList(1, 4, 5), steps);
        assertEquals(1, ((List<?>) binding.third).size());
        assertEquals(0, ((List<?>) binding.fourth).size());
        assertEquals(2, ((List<?>) binding.fifth).size());
        assertEquals(Boolean.TRUE, c_2.a.get("enter_live"));
        // A proxy of -1 in ext leaves an empty proxy setting, replacing the old value written
        // above.
        assertEquals("", b_2.n("proxy", "x"));
        assertEquals("UA/1", b_2.n("ua", ""));
        assertEquals(base + "/logo.png", c_2.a.get("picture_logo_img"));
        // Relative paths are joined to base before storage: /logo.png becomes base + /logo.png,
        // and w?location=1 becomes base + /w?location=1.
        assertEquals(base + "/w?location=1", c_2.a.get("addons/lvdoubox/api.extend/weather?location=101010100"));
        assertEquals(base + "/tvbox/vod.json", Config.vod().getUrl());
        assertFalse(launch.exists());
    }

    @Test
    public void urlsAreTriedInTurn() {
        String good = base + "/addons/lvdoubox/api.config";
        load("{\"urls\":[{\"name\":\"bad\",\"url\":\"" + base + "/missing.json\"},{\"name\":\"good\",\"url\":\"" + good + "\"}]}");
        // The missing url adds no source name. Only the good one posts its name before steps 4 and
        // 5, and its url is then stored under adm_api.
        assertEquals(Arrays.asList(1, 2, "good", 4, 5), steps);
        assertEquals(5, ((List<?>) binding.third).size());
        assertEquals(good, c_2.a.get("adm_api"));
        assertEquals(Boolean.FALSE, c_2.a.get("enter_live"));
        steps.clear();
        load("{\"urls\":[{\"name\":\"bad\",\"url\":\"" + base + "/missing.json\"}]}");
        // When every url fails, the run ends with step 0 straight after step 2.
        assertEquals(Arrays.asList(1, 2, 0), steps);
    }

    @Test
    public void otherReplyIsStoredAsApiAndFetched() {
        // A bare URL is neither a data reply nor a urls list, so it is stored as the app API and
        // then fetched, which is why step 1 appears twice.
        load(base);
        assertEquals(base, ZBasic.getInstance().getApp_api());
        assertEquals(Arrays.asList(1, 1, 4, 5), steps);
        assertEquals(base, c_2.a.get("adm_api"));
        assertEquals(2, ((List<?>) binding.fifth).size());
    }

    @Test
    public void failedFetchPostsStepZero() {
        load(base + "/nothing/here.json");
        // A path the server does not serve ends the run with step 0 right after step 1.
        assertEquals(Arrays.asList(1, 0), steps);
    }
}
