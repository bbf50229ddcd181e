/*
 * Builds the HomeBinding city picker from JSON under Robolectric and drives it with select calls
 * by index and level. Stored choices are read back by key, and RefreshEvent is caught by
 * registering the test itself on EventBus. SiteLoadCallback kind 0 is checked for its toasts. The
 * last test points the app API at a local ApiServer and polls the weather text after a county
 * choice.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import apiserver.ApiServer;

import app.home2.HomeBinding;

import com.fenviro.android.tv.ui.activity.HomeActivity;
import com.orhanobut.hawk.c_2;

import event.RefreshEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import results.RequestResult;

/** The city picker: provinces left and counties right, choices are stored, a county closes it with RefreshEvent 14. */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {
    /**
     * -1 means no RefreshEvent has been seen; the subscriber below records the event type.
     */
    private int refreshed = -1;

    @Subscribe
    public void onRefresh(RefreshEvent event) {
        refreshed = event.type;
    }

    @Test
    public void choicesAreStoredAndEmptyOrFailedRepliesAreTold() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String json = new String(Files.readAllBytes(Paths.get("stubs/apiserver/data/uploads/tvbox/city_data.json")), StandardCharsets.UTF_8);
        HomeBinding picker = new HomeBinding(activity, json);
        picker.setupRecyclers();
        // The columns sit in the tertiary LinearLayout of the ComponentHolder in first, with
        // provinces at child 0 and counties at child 2.
        android.widget.LinearLayout columns = (android.widget.LinearLayout) ((app.holder.ComponentHolder) picker.first).tertiary;
        assertEquals(picker.third, ((androidx.recyclerview.widget.RecyclerView) columns.getChildAt(0)).getAdapter());
        assertEquals(picker.fourth, ((androidx.recyclerview.widget.RecyclerView) columns.getChildAt(2)).getAdapter());
        picker.select(1, "province");
        // The province index is stored as an Integer and read back with 0 as the default.
        assertEquals(1, (int) (Integer) c_2.a.k(0, "province"));
        picker.select(0, "city");
        // Registering just around the county choice shows that this choice is the one that posts
        // the event.
        EventBus.getDefault().register(this);
        picker.select(1, "county");
        EventBus.getDefault().unregister(this);
        // Code and name come from county 1 of city 0 of province 1 in the stub file.
        assertEquals("101020200", c_2.a.k("", "county_code"));
        assertEquals("\u95f5\u884c", c_2.a.k("", "county_name"));
        assertEquals(14, refreshed);
        // Choosing a county also dismisses the picker dialog in sixth.
        assertFalse(((android.app.Dialog) picker.sixth).isShowing());
        SiteLoadCallback callback = new SiteLoadCallback(activity.getHomeFragment(), 0);
        // An empty body and an HTTP failure each raise their own toast.
        callback.onSuccess(new RequestResult(null, "", null));
        assertEquals("\u5730\u533a\u914d\u7f6e\u4e3a\u7a7a", ShadowToast.getTextOfLatestToast());
        callback.onFailure(new RequestResult(null, "HTTP 500", null));
        assertEquals("\u8bf7\u6c42\u5730\u533a\u914d\u7f6e\u5931\u8d25", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewProvinceShowsTheCountiesOfItsHighlightedCityAndNoneWithoutCities() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String city = "{\"cityCode\":\"1\",\"cityName\":\"%s\",\"countyList\":[{\"name\":\"%s\",\"code\":\"1\"}]}";
        // Province A has one city, B has two and C has none, and each city has one county named
        // after it in lower case.
        HomeBinding picker = new HomeBinding(activity, "{\"CityCode\":[{\"provinceName\":\"A\",\"cityList\":[" + String.format(city, "A1", "a1")
                + "]},{\"provinceName\":\"B\",\"cityList\":[" + String.format(city, "B1", "b1") + "," + String.format(city, "B2", "b2")
                + "]},{\"provinceName\":\"C\",\"cityList\":[]}]}");
        picker.setupRecyclers();
        picker.select(0, "province");
        // City index 1 is stored before B is chosen, so B opens on B2 and lists county b2.
        c_2.a(1, "city");
        picker.select(1, "province");
        assertEquals(1, ((adapter.ItemAdapter) picker.fifth).selected);
        assertEquals("b2", ((com.fenviro.android.tv.lvdou.bean.County) ((adapter.ItemAdapter) picker.fourth).items.get(0)).getCountyName());
        picker.select(2, "province");
        // C has no cities, so the county list empties instead of keeping b2.
        assertTrue(((adapter.ItemAdapter) picker.fourth).items.isEmpty());
    }

    @Test
    public void aChosenCountyShowsItsWeatherAtOnce() throws Exception {
        ApiServer server = ApiServer.start(new File("stubs/apiserver/data"), 0);
        try {
            // The app API points at the local server, so the weather request is answered from stub
            // data.
            com.fenviro.android.tv.lvdou.bean.ZBasic.getInstance().setApp_api("http://127.0.0.1:" + server.getPort());
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            HomeBinding picker = new HomeBinding(activity, new String(Files.readAllBytes(Paths.get("stubs/apiserver/data/uploads/tvbox/city_data.json")), StandardCharsets.UTF_8));
            picker.setupRecyclers();
            picker.select(0, "province");
            picker.select(0, "city");
            picker.select(1, "county");
            // Polls up to 20 times at 50 ms, about one second, running main-looper tasks until the
            // expected text shows.
            for (int i = 0; i < 20 && !activity.binding.weatherText.getText().toString().startsWith("\u6d77\u6dc0"); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(activity.binding.weatherText.getText().toString().startsWith("\u6d77\u6dc0"));
        } finally {
            // Stopping in finally frees the port even when the wait times out.
            server.stop();
        }
    }
}
