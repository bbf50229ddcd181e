/*
 * Gson model of a site: the string getters turn null into "", and a site is identified by its key
 * alone.
 */
package com.fenviro.android.tv.bean;

/** A video site of the vod config. */
public class Site {

    private String key;
    private String name;
    private String api;
    private int indexs;
    private Style style;

    public static Site get(String key, String name) {
        Site site = new Site();
        site.key = key;
        site.name = name;
        return site;
    }

    public String getKey() {
        return key == null ? "" : key;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getApi() {
        return api == null ? "" : api;
    }

    public boolean isIndexs() {
        // True only when indexs is 1; 0 and every other value give false.
        return indexs == 1;
    }

    public Style getStyle(Style def) {
        return style != null ? style : def;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares keys through getKey, so a null key and an empty key count as equal. hashCode
        // uses the same key, which keeps the two consistent.
        return obj instanceof Site && getKey().equals(((Site) obj).getKey());
    }

    @Override
    public int hashCode() {
        return getKey().hashCode();
    }
}
