package com.fenviro.android.tv.lvdou.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/** A parse (video link resolver) entry from the API. */
public class Parses {

    private String name;
    private String url;

    /**
     * A JSON null element gives null, not an empty entry.
     */
    public static Parses arrayFrom(JsonElement element) {
        return new Gson().fromJson(element, Parses.class);
    }
}
