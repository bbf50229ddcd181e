package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.leanback.widget.C_2;

import app.home2.HomeBinding;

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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import remote.RemoteState;

import results.CardViewBinding;

import ui.HomeUiHolder;

/** The home page: rows, cards and links, clicks and the info panel. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private static HomeFragment start() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get().getHomeFragment();
    }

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
        new History("k", "Film", "", 30000, 120000).update(ConfigLoader.getCid());
        fragment.refreshHistory();
        assertEquals(before + 1, rows.size());
        assertEquals("25%", ((ContentPanelViews) fragment.binding.fourth).historyProgress.getText().toString());
        com.github.catvod.utils.b_2.x("1,2", "home_buttons");
        fragment.refreshButtons();
        assertEquals("1,2", fragment.buttonsConfig);
    }

    @Test
    public void cardsAreFilledAndLinksOpenByKind() {
        HomeFragment fragment = start();
        List<Home> homes = new ArrayList<>();
        homes.add(Home.arrayFrom(JsonParser.parseString("{\"title\":\"Live\",\"ext\":\"live===1\"}")));
        RemoteState.instance.third = homes;
        List<Notice> notices = new ArrayList<>();
        notices.add(Notice.arrayFrom(JsonParser.parseString("{\"title\":\"Hello\"}")));
        RemoteState.instance.fifth = notices;
        fragment.initData();
        ContentPanelViews content = (ContentPanelViews) fragment.binding.fourth;
        assertEquals("Live", content.firstTitle.getText().toString());
        content.firstCard.performClick();
        assertTrue(started(fragment.getActivity()).endsWith("LiveActivity"));
        fragment.openLink("Page", "", "webs===http://127.0.0.1/page");
        assertEquals(Intent.ACTION_VIEW, started(fragment.getActivity()));
        fragment.openLink("Film", "", "1|999===id");
        assertTrue(started(fragment.getActivity()).endsWith("CollectActivity"));
        fragment.openLink("Film", "", "search");
        assertTrue(started(fragment.getActivity()).endsWith("CollectActivity"));
    }

    @Test
    public void buttonsMenusAndTheHistoryDialog() {
        HomeFragment fragment = start();
        fragment.onButtonClick(Func.create(2131951814));
        assertTrue(started(fragment.getActivity()).endsWith("HistoryActivity"));
        String[] screens = {"SearchActivity", "HistoryActivity", null, null, null, "UserActivity", "LiveActivity", "KeepActivity"};
        for (int id : new int[]{0, 1, 5, 6, 7}) {
            new MenuClickListener(fragment, id).onClick(null);
            assertTrue(started(fragment.getActivity()).endsWith(screens[id]));
        }
        new History("k", "Film", "", 1, 2).update(ConfigLoader.getCid());
        fragment.refreshHistory();
        new HistoryDialogListener(fragment, 2).onClick(null, 0);
        assertTrue(History.get().isEmpty());
        assertTrue(((List<?>) fragment.historyAdapter.primary).isEmpty());
    }

    @Test
    public void infoPanelAndIntroFromThePageDescription() {
        HomeFragment fragment = start();
        HomeBinding keys = HomeUiHolder.instance;
        ZBasic.getInstance().setAuth_home_ui(keys.third + "," + keys.fourth);
        com.github.catvod.utils.b_2.x(2, "home_ui");
        EventBus.getDefault().post(new RefreshEvent(12, "Film|An intro|HD|"));
        HomeBinding bottom = (HomeBinding) fragment.binding.sixth;
        assertEquals("Film", ((TextView) bottom.third).getText().toString());
        assertEquals("HD", ((TextView) bottom.fourth).getText().toString());
        assertEquals("An intro", ((TextView) bottom.fifth).getText().toString());
        SiteLoadCallback intro = new SiteLoadCallback(fragment, 1);
        intro.onSuccess(new CardViewBinding(null, "<meta name=\"description\" content=\"A story\">", null));
        assertEquals("A story", ((TextView) bottom.fifth).getText().toString());
        intro.onSuccess(new CardViewBinding(null, "<html></html>", null));
        assertFalse(((TextView) bottom.fifth).getText().toString().contains("story"));
        intro.onFailure(new CardViewBinding(null, "HTTP 500", null));
        assertTrue(((TextView) bottom.fifth).getText().toString().contains("\u672a\u83b7\u53d6"));
    }
}
