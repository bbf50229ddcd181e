package app.feedview;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/** Device lookups of the SDK: Wi-Fi MAC, manifest values, and whether sending is allowed now. */
public final class StatUtil {
    public static final String TAG = "StatSDK";

    /** The MAC of the Wi-Fi connection, or "" when it cannot be read. */
    public static String getWifiMacAddress(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            String mac = info == null ? null : info.getMacAddress();
            // A missing manager, connection or address all give "", so callers need no null check.
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }

    /** A meta-data value of the application entry in the manifest, as text, or null. */
    public static String getManifestValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            // Any value type becomes text and is trimmed; a number value comes back as its digits.
            return value == null ? null : value.toString().trim();
        } catch (Exception e) {
            // Also null when the package cannot be looked up.
            return null;
        }
    }

    /** A restricted sender sends only over Wi-Fi. */
    public static boolean isAllowed(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            // Mobile data, ethernet and a network still connecting all give false; any exception,
            // such as a missing permission, does too.
            return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
        } catch (Exception e) {
            return false;
        }
    }
}
