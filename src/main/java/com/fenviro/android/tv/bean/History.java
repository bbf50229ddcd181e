/*
 * Keeps watch history as one JSON list whose entries are matched by cid plus key. key joins the
 * site key and vod id with "@@@". get returns the entries of the current VodConfig cid, newest
 * first. sync merges entries and keeps whichever copy has the later createTime. The static store
 * methods are synchronized on History.class, and the instance delete locks the same monitor.
 */
package com.fenviro.android.tv.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.c_2;

import config.VodConfig;

import java.util.ArrayList;
import java.util.List;

/** A watched video with its position. */
public class History {

    private String key;
    private String vodName;
    private String vodPic;
    private long position;
    private long duration;
    private long createTime;
    private int cid;

    public History() {
    }

    public History(String key, String vodName, String vodPic, long position, long duration) {
        this.key = key;
        this.vodName = vodName;
        this.vodPic = vodPic;
        this.position = position;
        this.duration = duration;
        this.createTime = System.currentTimeMillis();
    }

    private static synchronized List<History> all() {
        // A null parse result becomes an empty list, so callers can add to it.
        List<History> list = new Gson().fromJson((String) c_2.a.k("[]", "history"), new TypeToken<List<History>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    private static synchronized void save(List<History> list) {
        c_2.a(new Gson().toJson(list), "history");
    }

    public static List<History> get() {
        int cid = VodConfig.getCid();
        List<History> items = new ArrayList<>();
        for (History item : all()) if (item.cid == cid) items.add(item);
        items.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        return items;
    }

    public void delete() {
        synchronized (History.class) {
            List<History> list = all();
            // Removes only entries with this cid and key; the same video under another cid stays.
            list.removeIf(item -> item.cid == cid && item.getKey().equals(getKey()));
            save(list);
        }
    }

    public static synchronized void delete(int cid) {
        List<History> list = all();
        list.removeIf(item -> item.cid == cid);
        save(list);
    }

    public static synchronized void sync(List<History> items) {
        List<History> list = all();
        for (History item : items) {
            History old = null;
            // Finds the stored entry with the same cid and key; if several match, the last one
            // found is used.
            for (History stored : list) if (stored.cid == item.cid && stored.getKey().equals(item.getKey())) old = stored;
            // Example: with a stored createTime of 200, an incoming 150 is skipped and an incoming
            // 250 replaces it. Equal times keep the stored copy.
            if (old != null && old.createTime >= item.createTime) continue;
            // When nothing matched, old is null and remove does nothing, so the item is simply
            // appended.
            list.remove(old);
            list.add(item);
        }
        save(list);
    }

    public History update(int cid) {
        this.cid = cid;
        this.createTime = System.currentTimeMillis();
        // Moves this entry under the given cid with a fresh time. Because that time is newer, sync
        // replaces any stored copy of it.
        sync(java.util.Collections.singletonList(this));
        return this;
    }

    public String getKey() {
        return key == null ? "" : key;
    }

    public String getSiteKey() {
        // Example: "site@@@123" gives "site" and "123". A key without "@@@" gives the whole key
        // and an empty vod id, and so does "site@@@", because split drops trailing empty strings.
        return getKey().split("@@@")[0];
    }

    public String getVodId() {
        String[] parts = getKey().split("@@@");
        return parts.length > 1 ? parts[1] : "";
    }

    public String getVodName() {
        return vodName == null ? "" : vodName;
    }

    public String getVodPic() {
        return vodPic == null ? "" : vodPic;
    }

    public long getPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }
}
