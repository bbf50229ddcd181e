package decode;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import http.HttpClient;
import okhttp3.Response;

/** Reads a spider jar in an image ("img+"): Base64 after eight letters or digits and "**". */
public final class Decoder {
    /**
     * Exactly eight letters or digits followed by two asterisks, for example "abcd1234**".
     */
    public static final Pattern pattern = Pattern.compile("[A-Za-z0-9]{8}\\*\\*");

    /** The reply to url as text. */
    public static String fetch(String url) throws IOException {
        try (Response response = HttpClient.newCall(url).execute()) {
            // Reads the body whatever the status code, so an error page also comes back as text.
            return response.body().string();
        }
    }

    /** The text after the marker, "" when there is none. */
    public static String extract(String text) {
        Matcher matcher = pattern.matcher(text);
        // Only the first match counts; everything after it is returned, trimmed.
        return matcher.find() ? text.substring(matcher.end()).trim() : "";
    }
}
