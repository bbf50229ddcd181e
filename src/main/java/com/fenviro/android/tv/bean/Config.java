/*
 * Keeps used configs as one JSON list. insert and update re-read the whole list, change it and
 * write it back, and each static finder reads it fresh. A config is identified by type plus url in
 * equals, hashCode and insert. New ids are one more than the largest stored id. latest returns the
 * entry of a type with the newest time, and getAll sorts entries newest first.
 */
package com.fenviro.android.tv.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.c_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A config address the app has used: type 0 vod, 1 live, 2 wall. The list is kept in the store under "configs". */
public class Config {

    private int id;
    private int type;
    private long time;
    private String url;
    private String name;

    public Config type(int type) {
        this.type = type;
        return this;
    }

    public Config url(String url) {
        this.url = url;
        return this;
    }

    public Config name(String name) {
        this.name = name;
        return this;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    private static synchronized List<Config> all() {
        String json = (String) c_2.a.k("[]", "configs");
        // Parses the string that c_2.a.k returns for "[]" and "configs" as a Config list. A null
        // parse result becomes an empty list, so callers can add to it.
        List<Config> list = new Gson().fromJson(json, new TypeToken<List<Config>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    private static synchronized void save(List<Config> list) {
        c_2.a(new Gson().toJson(list), "configs");
    }

    public synchronized Config insert() {
        List<Config> list = all();
        int max = 0;
        for (Config item : list) {
            // A stored entry with the same type and url lends its id and goes through update, so
            // the list gains no duplicate.
            if (item.type == type && item.getUrl().equals(getUrl())) {
                id = item.id;
                return update();
            }
            max = Math.max(max, item.id);
        }
        // Example: with ids 1 and 4 stored, a new url gets id 5 and the current time.
        id = max + 1;
        time = System.currentTimeMillis();
        list.add(this);
        save(list);
        return this;
    }

    public synchronized Config update() {
        // An unsaved config, one with id 0, goes to insert instead, which assigns or finds an id.
        if (id == 0) return insert();
        time = System.currentTimeMillis();
        List<Config> list = all();
        // Removes the entry with this id and appends this one; its place in the list does not
        // matter, because readers scan by time or sort.
        list.removeIf(item -> item.id == id);
        list.add(this);
        save(list);
        return this;
    }

    public static List<Config> getAll(int type) {
        List<Config> list = new ArrayList<>();
        for (Config item : all()) if (item.type == type) list.add(item);
        list.sort((a, b) -> Long.compare(b.time, a.time));
        return list;
    }

    public static Config find(int id) {
        for (Config item : all()) if (item.id == id) return item;
        return null;
    }

    public static Config find(String url, int type) {
        return find(url, url, type);
    }

    public static Config find(String url, String name, int type) {
        for (Config item : all()) if (item.type == type && item.getUrl().equals(url)) return item;
        // When nothing matches, returns a new unsaved Config with id 0 and the given name.
        // find(url, type) uses the url as the name.
        return new Config().type(type).url(url).name(name);
    }

    public static Config latest(int type) {
        Config found = null;
        // The >= comparison means that among entries with equal times, the one later in the list
        // wins.
        for (Config item : all()) if (item.type == type && (found == null || item.time >= found.time)) found = item;
        // With no config of that type, returns an unsaved config with an empty url.
        return found != null ? found : new Config().type(type).url("");
    }

    public static Config vod() {
        return latest(0);
    }

    public static Config live() {
        return latest(1);
    }

    public static Config wall() {
        return latest(2);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Config && type == ((Config) obj).type && getUrl().equals(((Config) obj).getUrl());
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, getUrl());
    }
}
