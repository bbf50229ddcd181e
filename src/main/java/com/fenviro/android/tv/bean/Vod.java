/*
 * Holds one video entry that Gson fills from vod_* JSON keys, plus the Site it came from, which
 * setSite attaches later. The getters return trimmed strings that are never null. The *Visible
 * methods turn those strings into View.GONE or View.VISIBLE, so a layout can hide empty parts.
 */
package com.fenviro.android.tv.bean;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.annotations.SerializedName;

/** A video item of a site's list. */
public class Vod {

    @SerializedName("vod_id")
    private String vodId;
    @SerializedName("vod_name")
    private String vodName;
    @SerializedName("vod_pic")
    private String vodPic;
    @SerializedName("vod_remarks")
    private String vodRemarks;
    @SerializedName("vod_year")
    private String vodYear;
    @SerializedName("vod_content")
    private String vodContent;
    @SerializedName("vod_tag")
    private String vodTag;
    private Site site;

    /**
     * Null becomes "" and any other value is trimmed, so a name made only of spaces counts as
     * empty in visible.
     */
    private static String text(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so an empty field hides its view.
     */
    private static int visible(String value) {
        return TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE;
    }

    public String getVodId() {
        return text(vodId);
    }

    public String getVodName() {
        return text(vodName);
    }

    public void setVodName(String vodName) {
        this.vodName = vodName;
    }

    public String getVodPic() {
        return text(vodPic);
    }

    public void setVodPic(String vodPic) {
        this.vodPic = vodPic;
    }

    public String getVodRemarks() {
        return text(vodRemarks);
    }

    public String getVodYear() {
        return text(vodYear);
    }

    public String getVodContent() {
        return text(vodContent);
    }

    public void setSite(Site site) {
        this.site = site;
    }

    public Site getSite() {
        return site;
    }

    /**
     * Without a site, both the key and the name read as "" instead of throwing.
     */
    public String getSiteKey() {
        return site == null ? "" : site.getKey();
    }

    public String getSiteName() {
        return site == null ? "" : site.getName();
    }

    /**
     * Only an exact "folder" tag, after trimming, marks a folder; the match is case-sensitive.
     */
    public boolean isFolder() {
        return "folder".equals(text(vodTag));
    }

    public int getNameVisible() {
        return visible(getVodName());
    }

    public int getRemarkVisible() {
        return visible(getVodRemarks());
    }

    /**
     * The year shows only when a site is attached and the year has at least four characters; for
     * example, "2021" shows and "21" hides.
     */
    public int getYearVisible() {
        return site == null || getVodYear().length() < 4 ? View.GONE : View.VISIBLE;
    }

    public int getSiteVisible() {
        return site == null ? View.GONE : View.VISIBLE;
    }
}
