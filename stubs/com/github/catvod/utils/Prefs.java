package com.github.catvod.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenviro.android.tv.App;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for CatVod's preference helper. */
public final class Prefs {

    private static final Map<String, Object> MEMORY = new HashMap<>();

    /**
     * Without an App instance, values go to a process-wide map instead, whereas CatVod's Prefs
     * always uses SharedPreferences.
     */
    static SharedPreferences prefs() {
        Context context = App.instance;
        return context == null ? null : context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        SharedPreferences prefs = prefs();
        if (prefs == null) return MEMORY.containsKey(key) ? String.valueOf(MEMORY.get(key)) : def;
        try {
            return prefs.getString(key, def);
        } catch (ClassCastException e) {
            // A non-string value comes back as its text, where a plain SharedPreferences read
            // throws ClassCastException.
            return String.valueOf(prefs.getAll().get(key));
        }
    }

    public static int getInt(String key, int def) {
        SharedPreferences prefs = prefs();
        if (prefs == null) return MEMORY.get(key) instanceof Integer ? (Integer) MEMORY.get(key) : def;
        return prefs.getInt(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        SharedPreferences prefs = prefs();
        if (prefs == null) return MEMORY.get(key) instanceof Boolean ? (Boolean) MEMORY.get(key) : def;
        return prefs.getBoolean(key, def);
    }

    public static void put(Object value, String key) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            if (value == null) MEMORY.remove(key);
            else MEMORY.put(key, value);
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) editor.remove(key);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, value.toString());
        editor.apply();
    }
}
