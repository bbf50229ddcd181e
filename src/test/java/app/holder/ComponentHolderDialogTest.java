/*
 * Builds ComponentHolder in its dialog and spider roles under Robolectric, choosing each role by
 * the number passed to the constructor and reading the resulting dialog, binding, adapter or map
 * back from its primary to quaternary fields. The dialog tests click buttons and items and check
 * what is shown or started. The spider test serves jars from a local ApiServer, loads configs
 * through VodConfig, and checks which keys land in the spider maps.
 */
package app.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.leanback.widget.D_2;

import com.fenviro.android.tv.R;
import com.fenviro.android.tv.ui.activity.HistoryActivity;
import com.fenviro.android.tv.ui.activity.HomeActivity;

import databinding.DialogExitBinding;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home screen's dialogs of ComponentHolder and its spider loading. */
@RunWith(RobolectricTestRunner.class)
public class ComponentHolderDialogTest {

    @Test
    public void exitDialogAndMenuActions() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ComponentHolder exit = new ComponentHolder(activity, new D_2(7, activity));
        exit.show();
        assertTrue(((Dialog) exit.secondary).isShowing());
        ((DialogExitBinding) exit.tertiary).firstButton.performClick();
        // The first button of the exit binding finishes the activity.
        assertTrue(activity.isFinishing());
        ComponentHolder menu = new ComponentHolder(activity, 29);
        menu.show();
        // Item 3 dismisses the menu dialog and starts HistoryActivity, both checked below.
        menu.onItemClick(3);
        assertFalse(((Dialog) menu.primary).isShowing());
        assertEquals(HistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Item 0 of a fresh menu opens another dialog, found as the latest shown one rather than
        // through a field.
        new ComponentHolder(activity, 29).onItemClick(0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** An activity opening every list dialog. */
    public static class Host extends android.app.Activity implements callback.RecyclerDialogCallback, callback.ArrayDialogCallback,
            callback.ItemDialogCallback, callback.SelectDialogCallback {
    }

    @Test
    public void listDialogsBuildTheirListsAndOptionsShowOnlyWithItems() {
        // Host implements all four list dialog callbacks, so kinds 26 to 28 and 30 can each be
        // built on it.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ComponentHolder recycler = new ComponentHolder(host, 26);
        // Kind 26 binds the recycler layout with kind 0; kind 30 below uses the same layout with
        // kind 1.
        assertEquals(0, ((databinding.DialogRecyclerBinding) recycler.tertiary).kind);
        recycler.show();
        assertTrue(((Dialog) recycler.primary).isShowing());
        ComponentHolder entries = new ComponentHolder(host, 27);
        assertEquals(3, ((databinding.DialogListBinding) entries.tertiary).kind);
        // The entries adapter gets one item per entry of the select_list array.
        assertEquals(host.getResources().getStringArray(R.array.select_list).length, ((app.ui.common.MultiModeAdapter) entries.primary).items.size());
        entries.show();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(((Dialog) entries.quaternary).isShowing());
        // The list in the binding shows the same adapter that primary holds.
        assertEquals(entries.primary, ((databinding.DialogListBinding) entries.tertiary).list.getAdapter());
        assertEquals(1, ((databinding.DialogRecyclerBinding) new ComponentHolder(host, 30).tertiary).kind);
        ComponentHolder options = new ComponentHolder(host, 28);
        options.show();
        // With no choices the options dialog stays hidden; after one item is added, the next show
        // displays it.
        assertFalse(((Dialog) options.quaternary).isShowing());
        ((com.fenviro.android.tv.ui.adapter.ChoiceAdapter) options.primary).items.add("Option");
        options.show();
        assertTrue(((Dialog) options.quaternary).isShowing());
    }

    @Test
    public void spiderSourcesLoadFromTheConfigAndFilesAndSkipEmptyOnes() throws Exception {
        // The same bytes are served as both jars and are also written as the local file jar below.
        byte[] emptyJar = {80, 75, 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        File dir = Files.createTempDirectory("api").toFile();
        Files.write(new File(dir, "s.jar").toPath(), emptyJar);
        apiserver.ApiServer server = apiserver.ApiServer.start(dir, 0);
        String base = "http://127.0.0.1:" + server.getPort() + "/";
        // Holder kind 2 keeps loaded spiders in tertiary, keyed by the name given to
        // loadSpiderSource.
        ComponentHolder spiders = new ComponentHolder(2);
        try {
            Files.writeString(new File(dir, "vod.json").toPath(),
                    "{\"spider\":\"" + base + "s.jar\",\"sites\":[{\"key\":\"a\",\"name\":\"A\"}]}");
            config.VodConfig.instance.loadConfig(new com.fenviro.android.tv.bean.Config().url(base + "vod.json"),
                    new config.Callback() {});
            // The config's own spider sits under the empty key in the shared SiteConfig map.
            assertTrue(((Map<?, ?>) config.SiteConfig.spiders.tertiary).containsKey(""));
            // Another config's spider is fetched too.
            Files.write(new File(dir, "t.jar").toPath(), emptyJar);
            Files.writeString(new File(dir, "vod2.json").toPath(), "{\"spider\":\"" + base + "t.jar\",\"sites\":[{\"key\":\"b\"}]}");
            config.VodConfig.instance.loadConfig(new com.fenviro.android.tv.bean.Config().url(base + "vod2.json"), new config.Callback() {});
            // The second config's jar is fetched to disk when that config loads.
            assertTrue(com.github.catvod.utils.b_2.q(base + "t.jar").exists());
            // A fetched jar that does not match its md5 is not loaded.
            spiders.loadSpiderSource("md5", base + "t.jar;md5;" + "0".repeat(32));
            assertFalse(((Map<?, ?>) spiders.tertiary).containsKey("md5"));
        } finally {
            // Cleanup runs even when an assertion fails, so later tests see no leftover config or
            // server.
            config.VodConfig.instance.clear();
            server.stop();
        }
        // Nor is one that could not be fetched, so a later call tries again.
        spiders.loadSpiderSource("down", base + "u.jar");
        assertFalse(((Map<?, ?>) spiders.tertiary).containsKey("down"));
        File jar = File.createTempFile("spider", ".jar");
        Files.write(jar.toPath(), emptyJar);
        // A file URL loads the jar from disk with no server.
        spiders.loadSpiderSource("file", "file://" + jar.getAbsolutePath());
        assertTrue(((Map<?, ?>) spiders.tertiary).containsKey("file"));
        spiders.loadSpiderSource("none", "");
        assertFalse(((Map<?, ?>) spiders.tertiary).containsKey("none"));
    }
}
