package com.fenviro.android.tv.bean;

import java.util.List;

/** A group of search results from one site, the site its videos are marked with; with no videos, the group of all sites. */
public class Collect {

    private Site site;
    private List<Vod> list;

    public static Collect create(List<Vod> list) {
        Collect collect = new Collect();
        // A non-empty list takes the site of its first video; an empty list gets the catch-all
        // site with key "all".
        collect.site = list.isEmpty() ? Site.get("all", "\u5168\u90e8") : list.get(0).getSite();
        collect.list = list;
        return collect;
    }

    public Site getSite() {
        return site;
    }

    public List<Vod> getList() {
        return list;
    }

    /** The site's name, as the site titles show it. */
    @Override
    public String toString() {
        return site.getName();
    }
}
