package app.feedview;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/** Process and network facts that name the SDK's files and its access-point history. */
public final class AppUtil {
    /** "" in the app's main process, else the process suffix and "_", so processes keep apart. */
    public static String getFilePrefix(Context context) {
        // Application.getProcessName needs API 28.
        String process = Application.getProcessName();
        String pkg = context.getPackageName();
        if (process == null || process.equals(pkg)) {
            return "";
        }
        // For example, package "com.a.b" in process "com.a.b:push" gives ":push", which becomes
        // "_push_".
        String suffix = process.startsWith(pkg) ? process.substring(pkg.length()) : process;
        return suffix.replace(':', '_').replace('.', '_') + "_";
    }

    /** The connected access point as "bssid|ssid|rssi", or "" when not on Wi-Fi. */
    public static String getCurrentEntry(Context context) {
        // Any failure, such as a missing service or permission, yields "".
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            // A null BSSID means no access point is connected.
            if (info == null || info.getBSSID() == null) {
                return "";
            }
            // getSSID may come back wrapped in double quotes, and those are kept.
            return info.getBSSID() + "|" + info.getSSID() + "|" + info.getRssi();
        } catch (Exception e) {
            return "";
        }
    }
}
