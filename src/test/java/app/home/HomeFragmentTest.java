/*
 * Tests HomeFragment inside a fully set-up HomeActivity. Rows are rebuilt from the home_history
 * and home_buttons settings and from stored history, and cards and notices come from RemoteState
 * through initData. openLink routes a link by the part before ===, and button and menu clicks
 * start screens. RefreshEvent 12 fills the bottom info panel, fetching an intro from a local
 * ApiServer when the event gives none.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.C_2;

import apiserver.ApiServer;

import app.home2.HomeBinding;

import com.fenviro.android.tv.R;
import com.fenviro.android.tv.bean.Func;
import com.fenviro.android.tv.bean.History;
import com.fenviro.android.tv.lvdou.bean.Home;
import com.fenviro.android.tv.lvdou.bean.Notice;
import com.fenviro.android.tv.lvdou.bean.ZBasic;
import com.fenviro.android.tv.ui.activity.HomeActivity;
import com.google.gson.JsonParser;

import config.ConfigLoader;

import databinding.ContentPanelViews;

import event.RefreshEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import remote.RemoteState;

import results.RequestResult;

import ui.HomeUiHolder;

/** The home page: rows, cards and links, clicks and the info panel. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Each test gets the fragment of a fresh activity.
     */
    private static HomeFragment start() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get().getHomeFragment();
    }

    /**
     * Gives the short class name of the next started intent, or its action when it names no
     * component, as with a browser view.
     */
    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getShortClassName();
    }

    @Test
    public void rowsHoldButtonsHistoryAndRebuildOnChange() {
        HomeFragment fragment = start();
        List<?> rows = (List<?>) fragment.rowAdapter.primary;
        assertTrue(rows.get(0) instanceof C_2);
        int before = rows.size();
        // Turned off with no history list row shown, only the history title goes; the more title stays.
        com.github.catvod.utils.b_2.x(false, "home_history");
        fragment.refreshHistory();
        assertEquals(before - 1, rows.size());
        assertTrue(rows.contains(R.string.home_recommend));
        com.github.catvod.utils.b_2.x(true, "home_history");
        fragment.refreshHistory();
        // With history back on, the history title returns; with no stored history there is still
        // no list row.
        assertEquals(before, rows.size());
        // 30000 of 120000 ms watched adds the history list row and shows 30000 / 120000 = 25%.
        new History("k", "Film", "", 30000, 120000).update(ConfigLoader.getCid());
        fragment.refreshHistory();
        assertEquals(before + 1, rows.size());
        assertEquals("25%", ((ContentPanelViews) fragment.binding.fourth).historyProgress.getText().toString());
        com.github.catvod.utils.b_2.x("1,2", "home_buttons");
        fragment.refreshButtons();
        // refreshButtons keeps the setting it applied in buttonsConfig.
        assertEquals("1,2", fragment.buttonsConfig);
    }

    @Test
    public void cardsAreFilledAndLinksOpenByKind() {
        HomeFragment fragment = start();
        List<Home> homes = new ArrayList<>();
        homes.add(Home.arrayFrom(JsonParser.parseString("{\"title\":\"Live\",\"ext\":\"live===1\"}")));
        // Cards and notices are placed on the shared RemoteState before initData reads them.
        RemoteState.instance.third = homes;
        List<Notice> notices = new ArrayList<>();
        notices.add(Notice.arrayFrom(JsonParser.parseString("{\"title\":\"Hello\"}")));
        RemoteState.instance.fifth = notices;
        fragment.initData();
        ContentPanelViews content = (ContentPanelViews) fragment.binding.fourth;
        assertEquals("Live", content.firstTitle.getText().toString());
        // The first card's live===1 link opens LiveActivity.
        content.firstCard.performClick();
        assertTrue(started(fragment.getActivity()).endsWith("LiveActivity"));
        // A webs link opens its URL by ACTION_VIEW instead of an app screen.
        fragment.openLink("Page", "", "webs===http://127.0.0.1/page");
        assertEquals(Intent.ACTION_VIEW, started(fragment.getActivity()));
        int cid = config.VodConfig.instance.getConfig().update().getId();
        // With the id of the current config, the part before the bar becomes the key of the
        // started screen.
        fragment.openLink("Film", "", "local|" + cid + "===101");
        assertEquals("local", shadowOf(fragment.getActivity()).getNextStartedActivity().getStringExtra("key"));
        // An unknown config, a prefix with no config id, or one that is not a number: a title search.
        for (String link : new String[]{"1|999===id", "movie===a|b", "1|x===id"}) {
            fragment.openLink("Film", "", link);
            assertTrue(started(fragment.getActivity()).endsWith("CollectActivity"));
        }
        // A link with no === also falls back to a title search.
        fragment.openLink("Film", "", "search");
        assertTrue(started(fragment.getActivity()).endsWith("CollectActivity"));
    }

    @Test
    public void buttonsMenusAndTheHistoryDialog() {
        HomeFragment fragment = start();
        fragment.onButtonClick(Func.create(R.string.home_history_button));
        assertTrue(started(fragment.getActivity()).endsWith("HistoryActivity"));
        // Screens indexed by menu id, with null where an id is not tried.
        String[] screens = {"SearchActivity", "HistoryActivity", null, null, null, "UserActivity", "LiveActivity", "KeepActivity"};
        for (int id : new int[]{0, 1, 5, 6, 7}) {
            new MenuClickListener(fragment, id).onClick(null);
            assertTrue(started(fragment.getActivity()).endsWith(screens[id]));
        }
        new History("k", "Film", "", 1, 2).update(ConfigLoader.getCid());
        fragment.refreshHistory();
        ((ContentPanelViews) fragment.binding.fourth).entryLayout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(History.get().isEmpty());
        assertTrue(((List<?>) fragment.historyAdapter.primary).isEmpty());
    }

    @Test
    public void infoPanelAndIntroFromThePageDescription() throws Exception {
        ApiServer server = ApiServer.start(new File("stubs/apiserver/data"), 0);
        // intro_url points at the local server's item path for intro lookups.
        com.github.catvod.utils.b_2.x("http://127.0.0.1:" + server.getPort() + "/item/", "intro_url");
        HomeFragment fragment = start();
        HomeBinding keys = HomeUiHolder.instance;
        // Both keys from HomeUiHolder are allowed, and home_ui is set to 2 before the event.
        ZBasic.getInstance().setAuth_home_ui(keys.third + "," + keys.fourth);
        com.github.catvod.utils.b_2.x(2, "home_ui");
        // The fields split on pipes in the order title, intro, tag, and each is shown in its own
        // view below.
        EventBus.getDefault().post(new RefreshEvent(12, "Film|An intro|HD|"));
        HomeBinding bottom = (HomeBinding) fragment.binding.sixth;
        assertEquals("Film", ((TextView) bottom.third).getText().toString());
        assertEquals("HD", ((TextView) bottom.fourth).getText().toString());
        assertEquals("An intro", ((TextView) bottom.fifth).getText().toString());
        assertEquals(View.VISIBLE, ((HomeActivity) fragment.getActivity()).binding.infoImage.getVisibility());
        // This event has no intro, so one is fetched; the loop waits up to 40 * 50 = 2000 ms for
        // it.
        EventBus.getDefault().post(new RefreshEvent(12, "\u957f\u6cb3||HD|"));
        for (int i = 0; i < 40 && !((TextView) bottom.fifth).getText().toString().startsWith("\u300a"); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        server.stop();
        // The fetched text wraps the event's title in the same marks the loop waits for.
        assertTrue(((TextView) bottom.fifth).getText().toString().startsWith("\u300a\u957f\u6cb3\u300b"));
        // Kind 1 handles intro replies: an HTML page with no intro replaces the fetched text, and
        // a failure shows a fixed message.
        SiteLoadCallback intro = new SiteLoadCallback(fragment, 1);
        intro.onSuccess(new RequestResult(null, "<html></html>", null));
        assertFalse(((TextView) bottom.fifth).getText().toString().startsWith("\u300a"));
        intro.onFailure(new RequestResult(null, "HTTP 500", null));
        assertTrue(((TextView) bottom.fifth).getText().toString().contains("\u672a\u83b7\u53d6"));
    }
}
