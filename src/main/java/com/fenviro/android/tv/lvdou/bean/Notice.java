/*
 * Holds one marquee notice that Gson parses from a JSON element; getTitle turns a missing title
 * into an empty string.
 */
package com.fenviro.android.tv.lvdou.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/** A notice shown in the home marquee. */
public class Notice {

    private String title;

    public static Notice arrayFrom(JsonElement element) {
        return new Gson().fromJson(element, Notice.class);
    }

    public String getTitle() {
        return title == null ? "" : title;
    }
}
