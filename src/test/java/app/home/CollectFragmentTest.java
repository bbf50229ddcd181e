/*
 * Tests CollectFragment in two ways. The first starts HomeActivity on served stub data, adds two
 * sites to the loaded config, posts a search as a ServerEvent and builds the CollectActivity it
 * starts. It then checks the site titles, focus switching and next-page loading. The second
 * attaches a fragment to HomeActivity by hand and calls loadRows, onLoadMore and onItemClick
 * directly.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.M_2;
import androidx.leanback.widget.C_2;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import apiserver.ApiServer;

import com.fenviro.android.tv.bean.Collect;
import com.fenviro.android.tv.bean.Site;
import com.fenviro.android.tv.bean.Vod;
import com.fenviro.android.tv.ui.activity.CollectActivity;
import com.fenviro.android.tv.ui.activity.HomeActivity;
import com.fenviro.android.tv.ui.activity.HomeActivityTest;
import com.google.gson.Gson;

import config.VodConfig;

import event.ServerEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Search results: rows topped up to the column count, paging and clicks. */
@RunWith(RobolectricTestRunner.class)
public class CollectFragmentTest {

    /**
     * Vods named Film 0 to Film count - 1, all on site s1.
     */
    private static List<Vod> vods(int count) {
        List<Vod> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Vod vod = new Vod();
            vod.setVodName("Film " + i);
            vod.setSite(Site.get("s1", "Site"));
            list.add(vod);
        }
        return list;
    }

    @Test
    public void focusingASiteTitleShowsThatSitesPageWhichAsksForItsNextPage() throws Exception {
        ApiServer server = HomeActivityTest.serve();
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            HomeActivityTest.idle();
            List<Site> configured = VodConfig.instance.getSites();
            String api = configured.get(0).getApi();
            // Second reuses the first site's api; None swaps home for vod in that api and must not
            // get a title.
            configured.add(new Gson().fromJson("{\"key\": \"second\", \"name\": \"Second\", \"api\": \"" + api + "\"}", Site.class));
            configured.add(new Gson().fromJson("{\"key\": \"none\", \"name\": \"None\", \"api\": \"" + api.replace("home", "vod") + "\"}", Site.class));
            // Kind 0 with a keyword makes HomeActivity start a search screen, which is built next
            // from that intent.
            EventBus.getDefault().post(new ServerEvent(0, "\u5c71"));
            CollectActivity activity = Robolectric.buildActivity(CollectActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            HomeActivityTest.idle();
            ViewPager pager = (ViewPager) activity.binding.pager;
            VerticalGridView sites = (VerticalGridView) ((ViewGroup) pager.getParent()).getChildAt(0);
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < sites.getChildCount(); i++) titles.add(((TextView) sites.getChildAt(i)).getText().toString());
            // None is left out, leaving three site titles.
            assertEquals(3, titles.size());
            assertFalse(titles.contains("None"));
            // Focusing the Second title moves the pager to that site's page.
            assertTrue(sites.getChildAt(titles.indexOf("Second")).requestFocus());
            CollectFragment page = (CollectFragment) pager.getAdapter().c(pager, pager.getCurrentItem());
            assertEquals("second", page.collect.getSite().getKey());
            // A one-pixel scroll on the page's list asks for the next page.
            page.selectionListener.onScrolled((RecyclerView) page.binding.d_2, 0, 1);
            HomeActivityTest.idle();
            List<Object> found = new ArrayList<>();
            for (Object row : (List<?>) page.mainAdapter.primary) found.addAll((List<?>) ((C_2) row).a.primary);
            // After the next page loads, the rows hold 7 items in total.
            assertEquals(7, found.size());
        } finally {
            server.stop();
            // The config is cleared after the server stops, so other tests start without these
            // sites.
            VodConfig.instance.clear();
        }
    }

    @Test
    public void rowsFillUpPagesLoadAndClicksPlay() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CollectFragment fragment = new CollectFragment();
        Bundle args = new Bundle();
        args.putString("keyword", "Film");
        fragment.setArguments(args);
        M_2 manager = new M_2(activity);
        manager.add(0, fragment, "collect");
        manager.y(true);
        fragment.loadRows(vods(3));
        fragment.loadRows(vods(4));
        // Calls of 3 and then 4 vods end with two rows in both adapters.
        assertEquals(2, ((List<?>) fragment.mainAdapter.primary).size());
        assertEquals(2, ((List<?>) fragment.rowAdapter.primary).size());
        // A collect with one vod gives onLoadMore a site to query for page 2.
        fragment.collect = Collect.create(vods(1));
        fragment.onLoadMore("2");
        // Waits up to about one second for the loading flag to clear, running main-looper tasks
        // each time.
        for (int i = 0; i < 20 && fragment.selectionListener.loading; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(fragment.selectionListener.loading);
        fragment.onItemClick(vods(1).get(0));
        // A click sets RESULT_OK and starts a screen that carries the vod name as the name extra.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Film 0", shadowOf(activity).getNextStartedActivity().getStringExtra("name"));
    }
}
