/*
 * Holds a weather reply parsed by Gson: a status code and a list of daily forecasts. One shared
 * instance is built on first use from the string that c_2.a.k returns for "weather_cache". If that
 * lookup or the parse fails, the instance is an empty QWeather; setInstance replaces it.
 */
package com.fenviro.android.tv.lvdou.bean;

import com.google.gson.Gson;
import com.orhanobut.hawk.c_2;

import java.util.ArrayList;
import java.util.List;

/** A weather reply: its code and the daily forecasts. */
public class QWeather {

    private static QWeather instance;

    private int code;
    private List<DailyBean> daily;

    public static QWeather arrayFrom(String str) {
        return new Gson().fromJson(str, QWeather.class);
    }

    /**
     * Not synchronized. If the lookup returns something other than a String, the cast throws and
     * the catch swallows it, and a null result also parses to null; both cases leave an empty
     * QWeather.
     */
    public static QWeather getInstance() {
        if (instance == null) {
            QWeather cached = null;
            try {
                cached = arrayFrom((String) c_2.a.k("", "weather_cache"));
            } catch (Exception e) {
                e.fillInStackTrace();
            }
            instance = cached != null ? cached : new QWeather();
        }
        return instance;
    }

    public static void setInstance(QWeather weather) {
        instance = weather;
    }

    public int getCode() {
        return code;
    }

    public List<DailyBean> getDaily() {
        // A missing list is replaced by an empty one and kept, so later calls return that same
        // list.
        return daily == null ? daily = new ArrayList<>() : daily;
    }

    public static class DailyBean {
        private String fxDate;
        private String iconDay;
        private String textDay;
        private String tempMax;
        private String tempMin;

        public String getFxDate() {
            return fxDate;
        }

        public String getIconDay() {
            return iconDay;
        }

        public String getTextDay() {
            return textDay;
        }

        public String getTempMax() {
            return tempMax;
        }

        public String getTempMin() {
            return tempMin;
        }
    }
}
