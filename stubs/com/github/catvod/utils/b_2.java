package com.github.catvod.utils;

import android.os.Environment;

import com.fenviro.android.tv.App;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.ArrayList;

/** Stand-in for CatVod's small helpers joined under one short name. */
public final class b_2 {

    public static int k(String key, int def) {
        return Prefs.getInt(key, def);
    }

    public static String n(String key, String def) {
        return Prefs.getString(key, def);
    }

    public static boolean i(String key, boolean def) {
        return Prefs.getBoolean(key, def);
    }

    public static void x(Object value, String key) {
        Prefs.put(value, key);
    }

    public static JsonElement w(String text) {
        try {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonNull() ? new JsonObject() : element;
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    public static boolean O(String text) {
        try {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() || element.isJsonArray();
        } catch (Exception e) {
            return false;
        }
    }

    public static ArrayList<JsonElement> G(JsonObject object, String key) {
        ArrayList<JsonElement> list = new ArrayList<>();
        JsonElement element = object.get(key);
        if (element == null || element.isJsonNull()) return list;
        if (element.isJsonArray()) {
            for (JsonElement item : (JsonArray) element) list.add(item);
        } else {
            list.add(element);
        }
        return list;
    }

    public static String I(JsonObject object, String key) {
        JsonElement element = object.get(key);
        if (element == null || element.isJsonNull()) return "";
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    private static File cache(String name) {
        File dir = new File(App.instance.getCacheDir(), name);
        dir.mkdirs();
        return dir;
    }

    public static File p() {
        return cache("dex");
    }

    public static File q(String url) {
        return new File(cache("jar"), md5(url) + ".jar");
    }

    public static File u(String url) {
        String path = url.replace("file:/", "");
        File file = new File(path);
        return file.isAbsolute() && file.exists() ? file : new File(Environment.getExternalStorageDirectory(), path);
    }

    public static InputStream v(String url) throws IOException {
        return App.instance.getAssets().open(url.replace("assets://", ""));
    }

    public static void d(File src, File dst) throws IOException {
        dst.getParentFile().mkdirs();
        Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    public static void e(File file, InputStream in) throws IOException {
        file.getParentFile().mkdirs();
        Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    public static void P(File file, byte[] data) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), data);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return Integer.toHexString(text.hashCode());
        }
    }
}
