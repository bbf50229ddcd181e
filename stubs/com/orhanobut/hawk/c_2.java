package com.orhanobut.hawk;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenviro.android.tv.App;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Hawk's facade. */
public final class c_2 {

    public static final c_2 a = new c_2();

    private static final Gson GSON = new Gson();
    private final Map<String, String> memory = new HashMap<>();

    public static boolean a(Object value, String key) {
        a.put(key, value);
        return true;
    }

    public Object k(Object def, String key) {
        Object value = get(key);
        return value == null ? def : value;
    }

    public Object get(String key) {
        String raw;
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            raw = prefs.getString(key, null);
        } else {
            synchronized (memory) {
                raw = memory.get(key);
            }
        }
        return raw == null ? null : decode(raw);
    }

    private void put(String key, Object value) {
        String raw = value == null ? null : encode(value);
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            if (raw == null) {
                prefs.edit().remove(key).commit();
            } else {
                prefs.edit().putString(key, raw).commit();
            }
            return;
        }
        synchronized (memory) {
            if (raw == null) {
                memory.remove(key);
            } else {
                memory.put(key, raw);
            }
        }
    }

    /**
     * When App.instance is null, this stub keeps values only in this object's memory; Hawk itself
     * must be initialised before it stores anything.
     */
    private static SharedPreferences prefs() {
        Context context = App.instance;
        return context == null ? null : context.getSharedPreferences("Hawk2", Context.MODE_PRIVATE);
    }

    private static String encode(Object value) {
        if (value instanceof String) return "S" + value;
        if (value instanceof Integer) return "I" + value;
        if (value instanceof Long) return "L" + value;
        if (value instanceof Boolean) return "B" + value;
        if (value instanceof Float) return "F" + value;
        if (value instanceof Double) return "D" + value;
        return "J" + value.getClass().getName() + "\n" + GSON.toJson(value);
    }

    private static Object decode(String raw) {
        String body = raw.substring(1);
        switch (raw.charAt(0)) {
            case 'S': return body;
            case 'I': return Integer.valueOf(body);
            case 'L': return Long.valueOf(body);
            case 'B': return Boolean.valueOf(body);
            case 'F': return Float.valueOf(body);
            case 'D': return Double.valueOf(body);
            default:
                int cut = body.indexOf('\n');
                try {
                    return GSON.fromJson(body.substring(cut + 1), Class.forName(body.substring(0, cut)));
                } catch (ClassNotFoundException e) {
                    return null;
                }
        }
    }
}
