/*
 * Builds and cleans API server addresses: normalize turns a typed address into the config URL,
 * host cuts a URL down to scheme and host, resolve rewrites relative paths in fetched text, and
 * api places a path on the stored API host.
 */
package net;

/** Addresses of the API server. */
public final class UrlUtil {

    public static final String CONFIG_PATH = "/addons/lvdoubox/api.config";

    public static String host(String url) {
        int start = url.indexOf("://");
        int slash = url.indexOf('/', start < 0 ? 0 : start + 3);
        return slash < 0 ? url : url.substring(0, slash);
    }

    public static String normalize(String url) {
        String address = url.trim();
        if (!address.contains("://")) address = "http://" + address;
        while (address.endsWith("/")) address = address.substring(0, address.length() - 1);
        return host(address).equals(address) ? address + CONFIG_PATH : address;
    }

    public static String resolve(String base, String text) {
        String content = text.trim();
        if (content.startsWith("\uFEFF")) content = content.substring(1);
        int slash = base.lastIndexOf('/');
        if (slash <= base.indexOf("://") + 2) return content;
        return content.replace("\"./", "\"" + base.substring(0, slash + 1));
    }

    public static String api(String path) {
        if (path.startsWith("http")) return path;
        String host = host(com.fenviro.android.tv.lvdou.bean.ZBasic.getInstance().getApp_api().trim());
        if (!host.contains("://")) host = "http://" + host;
        return host + "/" + (path.startsWith("/") ? path.substring(1) : path);
    }
}
