package image;

import net.UrlUtil;

/** Image addresses from the API: a path is read on the API server, an address stays as it is. */
public final class ImageUrl {

    public static String convert(String url) {
        // Null or blank input gives an empty string, never a server address.
        if (url == null || url.trim().isEmpty()) return "";
        return UrlUtil.api(url.trim());
    }
}
