/*
 * Gson model of a site reply. getTypes and getList create and keep an empty list when the field is
 * null, so callers can add to the result.
 */
package com.fenviro.android.tv.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** A site's reply: its types, its videos and the page count. */
public class Result {

    @SerializedName("class")
    private List<Class> types;
    private List<Vod> list;
    private int pagecount;
    private Style style;

    public static Result empty() {
        return new Result();
    }

    /**
     * Builds a reply with one type whose id and name come from the vod, and no videos.
     */
    public static Result folder(Vod item) {
        Result result = new Result();
        Class type = new Class();
        type.setTypeId(item.getVodId());
        type.setTypeName(item.getVodName());
        result.getTypes().add(type);
        return result;
    }

    public List<Class> getTypes() {
        return types == null ? types = new ArrayList<>() : types;
    }

    public List<Vod> getList() {
        return list == null ? list = new ArrayList<>() : list;
    }

    public int getPagecount() {
        return pagecount;
    }

    public Style getStyle(Style def) {
        return style != null ? style : def;
    }

    public Result clear() {
        // Empties the video list in place, keeps types, page count and style, and returns this for
        // chaining.
        getList().clear();
        return this;
    }
}
