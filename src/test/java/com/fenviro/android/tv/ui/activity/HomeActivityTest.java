/*
 * Drives HomeActivity under Robolectric. Most tests build it with setup(), let the main looper run
 * through idle(), then check what it shows or starts through Robolectric shadows. Tests that need
 * data start a local ApiServer through serve() or directly and stop it in finally, most of them
 * also clearing VodConfig so a loaded config does not carry into the next test. Type pages are
 * reached by setting the pager item, and their vods are read by flattening the adapter's rows.
 * Outside input arrives as intents, EventBus events, key events and an HTTP request to a local
 * Server.
 */
package com.fenviro.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.B_2;
import androidx.leanback.widget.C_2;

import apiserver.ApiServer;

import app.home.HomeFragment;
import app.ui.vod.VodViewHolder;

import com.fenviro.android.tv.R;
import com.fenviro.android.tv.bean.Class;
import com.fenviro.android.tv.bean.Config;
import com.fenviro.android.tv.bean.Vod;
import com.fenviro.android.tv.ui.custom.ProgressLayout;

import config.ConfigHub;
import config.VodConfig;

import event.RefreshEvent;
import event.ServerEvent;

import fragment.TypeFragment;

import java.io.File;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import resource.Releasable;

import server.Server;
import server.ServerRegistry;

import work.ReleaseRegistry;

/** The home screen as a whole: start, navigation, outside input and lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Sleeps and idles twenty times, about one second, so work finished on other threads can post
     * back to the main looper and run; a single idle would miss posts that arrive later.
     */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The API server stand-in on a free port, over a copy of its data whose addresses point at it. */
    public static ApiServer serve() throws Exception {
        // The server is started before the copy, on port 0 so the system picks a free port,
        // because the copied files need that port.
        Path data = Files.createTempDirectory("data");
        ApiServer server = ApiServer.start(data.toFile(), 0);
        Path from = Paths.get("stubs/apiserver/data");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path to = data.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) Files.createDirectories(to);
                else Files.writeString(to, Files.readString(file).replace("127.0.0.1:8866", "127.0.0.1:" + server.getPort()));
            }
        }
        // Sets the app's API base to this server; each caller builds the activity after this.
        com.fenviro.android.tv.lvdou.bean.ZBasic.getInstance().setApp_api("http://127.0.0.1:" + server.getPort());
        return server;
    }

    /**
     * Flattens the page's rows: a C_2 row adds each vod of its a.primary list, and any other row
     * is cast to Vod itself, which throws ClassCastException if it is something else.
     */
    private static List<Vod> vods(TypeFragment page) {
        List<Vod> vods = new ArrayList<>();
        for (Object row : (List<?>) page.adapter.primary) {
            if (row instanceof C_2) for (Object vod : (List<?>) ((C_2) row).a.primary) vods.add((Vod) vod);
            else vods.add((Vod) row);
        }
        return vods;
    }

    /**
     * idle lets the page's creation and loading run on the main looper before getCurrentFragment
     * is read.
     */
    private static TypeFragment showPage(HomeActivity activity, int item) throws InterruptedException {
        activity.binding.pager.setCurrentItem(item);
        idle();
        return activity.getCurrentFragment();
    }

    @Test
    public void typePagesShowTheirOwnTypePageByPage() throws Exception {
        ApiServer server = serve();
        try {
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            idle();
            // Pages 2 and 1 give different counts, 4 and 8, which shows each page loads its own
            // type; the eighth film is then checked against a fixed name.
            assertEquals(4, vods(showPage(activity, 2)).size());
            TypeFragment page = showPage(activity, 1);
            List<Vod> films = vods(page);
            assertEquals(8, films.size());
            assertEquals("\u5408\u96c6", films.get(7).getVodName());
            // A focused cell fills the home page's info panel; the type page stays in sight.
            app.log.Logger.d("Film|An intro|HD|");
            idle();
            assertEquals(android.view.View.VISIBLE, page.getView().getVisibility());
        } finally {
            server.stop();
            // Cleared in finally so the config loaded from this server does not stay in place for
            // later tests.
            VodConfig.instance.clear();
        }
    }

    @Test
    public void aFolderOpensAsAListAndBackClosesIt() throws Exception {
        ApiServer server = serve();
        try {
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            idle();
            TypeFragment page = showPage(activity, 1);
            // Index 7 is the entry the previous test checks by name; clicking it must replace the
            // page's vods with a two-item list.
            Vod folder = vods(page).get(7);
            page.onItemClick(folder);
            idle();
            assertEquals(2, vods(page).size());
            // findViewHolderForAdapterPosition returns null for a position that has not been laid
            // out, so this depends on the idle above having bound the list.
            assertEquals(2, ((VodViewHolder) ((B_2.Holder) page.binding.grid.findViewHolderForAdapterPosition(1)).holder).kind);
            // One back press leaves the folder and brings back the type's eight vods.
            activity.onBackPressed();
            idle();
            assertEquals(8, vods(page).size());
            page.onItemClick(folder);
            idle();
            // A back key-down flagged as a long press must close every opened folder level at
            // once, leaving pages empty.
            activity.dispatchKeyEvent(KeyEvent.changeFlags(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK), KeyEvent.FLAG_LONG_PRESS));
            idle();
            assertTrue(page.pages.isEmpty());
            assertEquals(8, vods(page).size());
        } finally {
            server.stop();
            VodConfig.instance.clear();
        }
    }

    /** Clicks the site title and, in the source dialog it opens, the config of that name. */
    private static void choose(HomeActivity activity, String name) {
        activity.binding.siteTitle.performClick();
        // The dialog's content holds one TextView per config in its first child; the loop clicks
        // every row whose text matches, so two configs with the same name would both be clicked.
        ViewGroup rows = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(name)) rows.getChildAt(i).performClick();
        }
    }

    @Test
    public void aFileConfigChosenAfterThePermissionBecomesTheSite() throws Exception {
        ApiServer server = serve();
        try {
            File file = File.createTempFile("config", ".json");
            // The config names one site, key file, whose api points at this server's home.json.
            Files.writeString(file.toPath(), "{\"sites\": [{\"key\": \"file\", \"name\": \"File\", \"type\": 1, \"api\": \"http://127.0.0.1:"
                    + server.getPort() + "/tvbox/home.json\"}]}");
            // file:/ plus the absolute path forms the file config's address; it is inserted under
            // the name File, which choose looks for.
            Config.find("file:/" + file.getAbsolutePath(), "File", 0).insert();
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            idle();
            // The first choice must request WRITE_EXTERNAL_STORAGE; after the grant, the same
            // choice is repeated and must make File the site title.
            choose(activity, "File");
            assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
            shadowOf(activity.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
            choose(activity, "File");
            idle();
            assertEquals("File", activity.binding.siteTitle.getText().toString());
        } finally {
            server.stop();
            VodConfig.instance.clear();
        }
    }

    @Test
    public void startShowsTheHomePageAndLoadsTheApiConfig() throws Exception {
        // Serves the data without serve()'s rewriting, so addresses inside the files keep port
        // 8866; only the API config has to load here.
        ApiServer server = ApiServer.start(new File("stubs/apiserver/data"), 0);
        try {
            com.fenviro.android.tv.lvdou.bean.ZBasic.getInstance().setApp_api("http://127.0.0.1:" + server.getPort());
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // Checked right after setup, before any idle, so the home type must be in place
            // without waiting for a load.
            assertEquals("home", ((Class) ((List<?>) activity.classAdapter.primary).get(0)).getTypeId());
            assertTrue(activity.getHomeFragment() instanceof HomeFragment);
            idle();
            // After idling, RemoteState's third list must hold entries loaded from the API.
            assertTrue(((List<?>) remote.RemoteState.instance.third).size() > 0);
        } finally {
            server.stop();
        }
    }

    @Test
    public void backOnTheHomePageEndsInTheExitDialogOrTheKeyMode() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The first back press on the home page must put its ProgressLayout into the CONTENT
        // state; only the second press is checked for the exit dialog.
        activity.handleBackPress();
        assertEquals(ProgressLayout.CONTENT, ((ProgressLayout) activity.getHomeFragment().binding.second).state);
        activity.handleBackPress();
        android.app.Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // Both buttons are compared against their fixed labels.
        assertEquals("\u9000\u51fa", ((TextView) exit.findViewById(R.id.exit_confirm)).getText().toString());
        assertEquals("\u53d6\u6d88", ((TextView) exit.findViewById(R.id.exit_cancel)).getText().toString());
        // After b_2.x(4, "back_key_mode"), a back key-up must start HistoryActivity.
        com.github.catvod.utils.b_2.x(4, "back_key_mode");
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(HistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void typePagesFiltersAndFolders() {
        // The type is built by hand with filters off, added to classAdapter, and pagerAdapter.d()
        // is called before the pager moves to page 1; no idle follows, so the page is read at
        // once.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Class type = new Class();
        type.setTypeId("1");
        type.setTypeName("Films");
        type.setFilter(false);
        activity.classAdapter.add(type);
        activity.pagerAdapter.d();
        activity.binding.pager.setCurrentItem(1);
        fragment.TypeFragment page = activity.getCurrentFragment();
        // Back must close an open filter first; with folder pages added, back must pop them, and a
        // long-press back must clear them and set longPressHandled.
        activity.onFilterClick(type);
        assertTrue(page.filterVisible);
        activity.onBackPressed();
        assertTrue(!page.filterVisible);
        // Page entries are added directly instead of opening a folder, so back handling is tested
        // without loaded data.
        page.pages.add(new com.fenviro.android.tv.bean.Page("f1", com.fenviro.android.tv.bean.Style.list(), 0));
        activity.onBackPressed();
        assertTrue(page.pages.isEmpty());
        page.pages.add(new com.fenviro.android.tv.bean.Page("f1", com.fenviro.android.tv.bean.Style.list(), 0));
        activity.dispatchKeyEvent(KeyEvent.changeFlags(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK), KeyEvent.FLAG_LONG_PRESS));
        assertTrue(page.pages.isEmpty() && activity.longPressHandled);
    }

    @Test
    public void intentsAndServerEventsOpenTheirScreens() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Shared text must start the next activity with the text as its id extra.
        activity.handleIntent(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "http://127.0.0.1/a.mp4"));
        assertEquals("http://127.0.0.1/a.mp4", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
        // A one-channel M3U file opened through ACTION_VIEW must start LiveActivity and leave a
        // live config with a positive id.
        File m3u = File.createTempFile("live", ".m3u");
        Files.writeString(m3u.toPath(), "#EXTM3U\n#EXTINF:-1,News\nhttp://127.0.0.1/news.m3u8\n");
        activity.handleIntent(new Intent(Intent.ACTION_VIEW, Uri.fromFile(m3u)));
        idle();
        assertEquals(LiveActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ConfigHub.live.getConfig().getId() > 0);
        // A ServerEvent carrying 0 and a word must start an activity whose keyword extra is that
        // word.
        EventBus.getDefault().post(new ServerEvent(0, "movie"));
        assertEquals("movie", shadowOf(activity).getNextStartedActivity().getStringExtra("keyword"));
        // RefreshEvent 3 must leave the home fragment's rowAdapter in place.
        EventBus.getDefault().post(new RefreshEvent(3));
        assertNotNull(activity.getHomeFragment().rowAdapter);
    }

    @Test
    public void castToTheLocalServerPlaysInTheActiveConfigOrLoadsTheOtherFirst() throws Exception {
        File dir = Files.createTempDirectory("cast").toFile();
        ApiServer api = ApiServer.start(dir, 0);
        int port;
        // Opens and closes a socket on port 0 to learn a free port, because Server is given a
        // fixed port.
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Server server = new Server(port).start();
        try {
            String base = "http://127.0.0.1:" + api.getPort();
            com.fenviro.android.tv.lvdou.bean.ZBasic.getInstance().setApp_api(base);
            for (String name : new String[]{"a.json", "b.json"}) {
                // Both configs hold the same single site s, and the history key s@@@v1 pairs that
                // site key with v1, the id the started activity must receive.
                Files.writeString(new File(dir, name).toPath(), "{\"sites\":[{\"key\":\"s\",\"name\":\"S\"}]}");
            }
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // The anonymous Callback overrides nothing, so the load is only followed through
            // ConfigHub.vod.getConfig() below.
            ConfigHub.vod.loadConfig(new Config().url(base + "/a.json"), new config.Callback() {});
            // The active config plays at once: a.json is gone, so loading it first would fail.
            new File(dir, "a.json").delete();
            String history = URLEncoder.encode("{\"key\":\"s@@@v1\",\"vodName\":\"V\"}", "UTF-8");
            for (String url : new String[]{base + "/a.json", base + "/b.json"}) {
                // Each cast is an HTTP GET to the local Server's /action with do=cast, the config
                // URL and the history JSON, all URL-encoded. For a.json, the active config, play
                // must start even though the file is gone. b.json is not active, so it must be
                // loaded and become the active config.
                new URL("http://127.0.0.1:" + port + "/action?do=cast&url=" + URLEncoder.encode(url, "UTF-8") + "&history=" + history).openStream().close();
                idle();
                assertEquals("v1", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
                assertEquals(url, ConfigHub.vod.getConfig().getUrl());
            }
        } finally {
            // The vod config is cleared and both servers are stopped even if an assertion fails.
            ConfigHub.vod.clear();
            server.stop();
            api.stop();
        }
    }

    @Test
    public void pauseResumeAndTeardown() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        boolean[] released = new boolean[1];
        // The lambda sets the flag when ReleaseRegistry runs it; destroy is expected to do so.
        ReleaseRegistry.instance.register(() -> released[0] = true);
        controller.pause();
        // Resume must put a new Timer on the clock; the check compares references, so reusing the
        // paused timer fails it.
        java.util.Timer paused = activity.clock.timer;
        controller.resume();
        assertTrue(activity.clock.timer != paused);
        // Full teardown must clear ServerRegistry's holder, run the registered release and leave
        // no vod sites.
        controller.pause().stop().destroy();
        assertNull(ServerRegistry.holder.instance);
        assertTrue(released[0]);
        assertTrue(ConfigHub.vod.getSites().isEmpty());
    }
}
