/*
 * Checks vod cells and the home fragment's gate on opening vods. The first test builds a holder
 * through VodPresenter for three styles and binds one vod to each. It then fires focus, click and
 * long click on each holder; clicks collect in a list, and focus log lines arrive through an
 * EventBus subscriber registered on this test object. The second test hides the fragment's panels
 * and switches ZBasic's home-ui auth value, so canShowVod should turn from false to true.
 */
package app.ui.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import app.home.HomeFragment;
import app.home2.HomeBinding;
import app.presenter.VodCallback;

import com.fenviro.android.tv.bean.Style;
import com.fenviro.android.tv.bean.Vod;
import com.fenviro.android.tv.lvdou.bean.ZBasic;
import com.fenviro.android.tv.ui.activity.HomeActivity;
import com.google.gson.Gson;

import databinding.ContentPanelViews;

import event.RefreshEvent;

import app.home2.WeatherPanelViews;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import presenter.VodPresenter;

import ui.HomeUiHolder;

/** Vod cells in their three layouts, their focus log and the home screen's gates. */
@RunWith(RobolectricTestRunner.class)
public class VodViewHolderTest {
    /**
     * Filled by onRefresh while this object is registered; one list is shared by all three styles
     * of the first test.
     */
    private final List<String> logged = new ArrayList<>();
    /**
     * One entry per performed click, so three styles should give three entries.
     */
    private final List<Vod> clicked = new ArrayList<>();

    @Subscribe
    public void onRefresh(RefreshEvent event) {
        // Only type-12 refresh events are kept, and their data is the log line checked at the end
        // of the first test.
        if (event.type == 12) logged.add(event.data);
    }

    @Test
    public void threeLayoutsBindClickAndLogTheFocusedVod() {
        // vod_pic is empty, so the expected line ends with an empty field after the remarks.
        Vod vod = new Gson().fromJson("{\"vod_id\":\"1\",\"vod_name\":\"Film\",\"vod_remarks\":\"HD\",\"vod_pic\":\"\"}", Vod.class);
        VodCallback callback = new VodCallback() {
            @Override
            public void onItemClick(Vod item) {
                clicked.add(item);
            }

            @Override
            public boolean onLongClick(Vod item) {
                // Returning true marks the long click as handled, and performLongClick passes that
                // back to the assertion in the loop.
                return true;
            }
        };
        // Registered before the loop so focus events from all three holders reach onRefresh, and
        // unregistered before the assertions so no later event is collected.
        EventBus.getDefault().register(this);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // The third style is built from a name and a number rather than from list() or rect(), and
        // it must still build, bind and take clicks.
        for (Style style : new Style[]{Style.list(), Style.rect(), new Style("oval", 1f)}) {
            VodViewHolder holder = (VodViewHolder) new VodPresenter(callback, style).onCreateViewHolder(parent);
            holder.bindData(vod);
            // Calls the holder's focus listener directly with hasFocus true; this must lead to the
            // log line checked below.
            holder.view.getOnFocusChangeListener().onFocusChange(holder.view, true);
            holder.view.performClick();
            assertTrue(holder.view.performLongClick());
        }
        EventBus.getDefault().unregister(this);
        assertEquals(3, clicked.size());
        // Either form passes, so the test does not fix how the vod's missing second field is
        // written.
        assertTrue(logged.contains("Film|null|HD|") || logged.contains("Film||HD|"));
    }

    @Test
    public void vodsOpenOnlyThroughEnabledPanels() {
        HomeFragment fragment = Robolectric.buildActivity(HomeActivity.class).setup().get().getHomeFragment();
        ContentPanelViews content = (ContentPanelViews) fragment.binding.fourth;
        HomeBinding bottom = (HomeBinding) fragment.binding.sixth;
        // With these panels hidden, the result depends on the auth value: an empty value must give
        // false, and HomeUiHolder's second value must give true.
        content.cardLayout.setVisibility(View.GONE);
        ((View) bottom.first).setVisibility(View.GONE);
        ((View) bottom.sixth).setVisibility(View.GONE);
        content.firstCard.setVisibility(View.GONE);
        ((WeatherPanelViews) fragment.binding.fifth).root.setVisibility(View.GONE);
        ZBasic.getInstance().setAuth_home_ui("");
        assertFalse(fragment.canShowVod());
        // HomeUiHolder.instance.second is cast to String because it is typed as Object here.
        ZBasic.getInstance().setAuth_home_ui((String) HomeUiHolder.instance.second);
        assertTrue(fragment.canShowVod());
    }
}
