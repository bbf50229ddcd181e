package com.fenviro.android.tv.lvdou.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/** A home card from the API: its title, cover image and link ("ext"). */
public class Home {

    private String title;
    private String coverimage;
    private String ext;

    /**
     * Gson returns null for a JSON null element, so this can return null, unlike
     * Configs.arrayFrom.
     */
    public static Home arrayFrom(JsonElement element) {
        return new Gson().fromJson(element, Home.class);
    }

    public String getTitle() {
        // A missing field reads as "" and not null.
        return title == null ? "" : title;
    }

    public String getCoverimage() {
        return coverimage == null ? "" : coverimage;
    }

    public String getExt() {
        return ext == null ? "" : ext;
    }
}
