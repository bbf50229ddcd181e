/*
 * Blocking GET through the shared client: the body text on a 2xx status, otherwise an empty
 * string.
 */
package http;

import java.io.IOException;

import okhttp3.Response;

/** Blocking fetches. */
public final class HttpUtil {

    public static String fetch(String url) throws IOException {
        // The try-with-resources closes the response on both paths.
        try (Response response = HttpClient.newCall(url).execute()) {
            return response.isSuccessful() ? response.body().string() : "";
        }
    }
}
