/*
 * Handles a weather response. On failure, the response value is shown. On success, the raw body is
 * also shown when showToast is set. A body that parses with code 200 is passed to showWeather,
 * handed with the key "weather_cache" to the hawk call, and set as the shared QWeather instance.
 * Any exception along the way stops the rest of the handling without being rethrown.
 */
package app.home;

import results.RequestResult;

import callback.BaseCallback;

import ui.DialogHelper;

import com.fenviro.android.tv.lvdou.bean.QWeather;

public final class WeatherCallback extends BaseCallback {
    public final HomeFragment fragment;
    public final boolean showToast;

    public WeatherCallback(HomeFragment fragment, boolean showToast) {
        super(0);
        this.fragment = fragment;
        this.showToast = showToast;
    }

    @Override
    public void onFailure(RequestResult result) {
        DialogHelper.show((String) result.value);
    }

    @Override
    public void onSuccess(RequestResult result) {
        String body = (String) result.value;
        if (this.showToast) {
            DialogHelper.show(body);
        }
        try {
            QWeather weatherObj = QWeather.arrayFrom(body);
            // A null parse result, or any code other than 200, leaves the display and the stored
            // state unchanged.
            if (weatherObj != null && weatherObj.getCode() == 200) {
                try {
                    // showWeather runs first. If it throws, the cache call and setInstance are
                    // both skipped.
                    this.fragment.showWeather(weatherObj.getDaily());
                    com.orhanobut.hawk.c_2.a(body, "weather_cache");
                    QWeather.setInstance(weatherObj);
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
            }
        } catch (Exception e2) {
            e2.fillInStackTrace();
        }
    }
}
