/*
 * Lazily builds one OkHttp client with 10-second connect and 15-second read timeouts that follows
 * redirects, and wraps URL strings into calls on it.
 */
package http;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The app's shared OkHttp client. */
public class HttpClient {

    private static OkHttpClient client;

    /**
     * Synchronized so threads racing on first use cannot build two clients; newCall goes through
     * here too.
     */
    public static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS).followRedirects(true).build();
        }
        return client;
    }

    public static Call newCall(String url) {
        return client().newCall(new Request.Builder().url(url).build());
    }
}
