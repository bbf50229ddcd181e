/*
 * Parses the config section of the API reply with Gson and exposes each field as a string that is
 * never null, so callers get "" for any missing key. The ext field stays a raw JsonElement because
 * it may arrive as a string or as a JSON object or array.
 */
package com.fenviro.android.tv.lvdou.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/** The "config" section of the API reply: the extend config, the depot address and the images. */
public class Configs {

    private JsonElement ext;
    private String api_depot;
    private String logoimage;
    private String launchimage;
    private String backgroundimage;
    private String playerbackgroundimage;
    private String weather_forecast;
    private String contact;
    private String group;

    /**
     * A null element, or JSON that Gson turns into null, yields an empty Configs instead of null.
     */
    public static Configs arrayFrom(JsonElement element) {
        Configs configs = element == null ? null : new Gson().fromJson(element, Configs.class);
        return configs == null ? new Configs() : configs;
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    /**
     * Null or JSON null gives "{}"; a string primitive gives its text without quotes, so "abc" and
     * not "\"abc\""; an object or array gives its JSON text, such as {"a":1}.
     */
    public String getExt() {
        if (ext == null || ext.isJsonNull()) return "{}";
        return ext.isJsonPrimitive() ? ext.getAsString() : ext.toString();
    }

    public String getApi_depot() {
        return text(api_depot);
    }

    public String getLogoimage() {
        return text(logoimage);
    }

    public String getLaunchimage() {
        return text(launchimage);
    }

    public String getBackgroundimage() {
        return text(backgroundimage);
    }

    public String getPlayerbackgroundimage() {
        return text(playerbackgroundimage);
    }

    public String getWeather_forecast() {
        return text(weather_forecast);
    }

    public String getContact() {
        return text(contact);
    }

    public String getGroup() {
        return text(group);
    }
}
