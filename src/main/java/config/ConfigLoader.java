/*
 * Reads config text from an address and forwards the vod config load and id to SiteConfig and
 * VodConfig. fetchBytes picks the source by prefix: "http" (so also "https") goes through
 * HttpClient, "assets" through b_2.v, and anything else through a FileInputStream on b_2.u's
 * result.
 */
package config;

import com.fenviro.android.tv.bean.Config;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import http.HttpClient;

/** Loads the vod config and reads config addresses of every kind (http, file, assets). */
public final class ConfigLoader {

    public static void load(Config config, Callback callback) {
        SiteConfig.load(config, callback);
    }

    public static int getCid() {
        return VodConfig.getCid();
    }

    public static byte[] fetchBytes(String url) throws IOException {
        if (url.startsWith("http")) {
            try (okhttp3.Response response = HttpClient.newCall(url).execute()) {
                // A non-2xx reply throws an IOException such as "HTTP 404" rather than returning
                // its body.
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                return response.body().bytes();
            }
        }
        try (InputStream in = url.startsWith("assets") ? com.github.catvod.utils.b_2.v(url)
                : new FileInputStream(com.github.catvod.utils.b_2.u(url))) {
            return in.readAllBytes();
        }
    }

    public static String fetch(String url) throws IOException {
        return new String(fetchBytes(url), StandardCharsets.UTF_8);
    }
}
