/*
 * Feeds weather replies to the home screen's WeatherCallback and checks what is cached, parsed and
 * shown. A real HomeActivity is set up under Robolectric, a saved reply is read from the data
 * directory and passed to onSuccess. The test then checks the text under weather_cache, the daily
 * list of the shared QWeather instance, and the text and icon views. A reply with code 404 must
 * leave all of these unchanged, and a last showWeather call fills the panel held in the fragment's
 * fifth binding slot.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenviro.android.tv.lvdou.bean.QWeather;
import com.fenviro.android.tv.ui.activity.HomeActivity;
import com.orhanobut.hawk.c_2;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import results.RequestResult;

/** A weather reply reaching the home screen. */
@RunWith(RobolectricTestRunner.class)
public class WeatherCallbackTest {

    @Test
    public void codeTwoHundredReplyIsCachedWithItsDays() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment fragment = activity.getHomeFragment();
        // The reply is read as UTF-8 so that the exact string can be compared with the cached copy
        // below.
        String reply = new String(Files.readAllBytes(Paths.get("stubs/apiserver/data/weather/101010100.json")), StandardCharsets.UTF_8);
        new WeatherCallback(fragment, false).onSuccess(new RequestResult(null, reply, null));
        assertEquals(reply, c_2.a.get("weather_cache"));
        assertEquals(4, QWeather.getInstance().getDaily().size());
        assertTrue(activity.binding.weatherText.getText().toString().contains("\u6674"));
        // The day's icon is drawn from the app's SVG asset.
        assertTrue(activity.binding.weatherIcon.getDrawable() instanceof android.graphics.drawable.PictureDrawable);
        // A reply of another code is neither shown nor cached.
        new WeatherCallback(fragment, false).onSuccess(new RequestResult(null, "{\"code\":\"404\",\"daily\":[]}", null));
        assertEquals(reply, c_2.a.get("weather_cache"));
        // The day count comes from the shared QWeather instance, so four here means the 404 reply
        // did not replace the earlier list.
        assertEquals(4, QWeather.getInstance().getDaily().size());
        // Layout 5 fills the four-day panel: today stays the first day.
        com.github.catvod.utils.b_2.x(5, "home_ui");
        fragment.showWeather(QWeather.getInstance().getDaily());
        // The fifth binding slot is cast to WeatherPanelViews, so after layout 5 and showWeather
        // it has to hold that type or the cast fails.
        app.home2.WeatherPanelViews panel = (app.home2.WeatherPanelViews) fragment.binding.fifth;
        assertTrue(panel.todayText.getText().toString().endsWith("\u6674 -4~6\u00b0C"));
        assertEquals("12-14", panel.secondDayDate.getText().toString());
    }
}
