package app.feedview;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import org.json.JSONObject;

/** The device facts StatAgent caches and the header token, written into the payload header. */
public final class StatTask {
    public String token;
    public String channel;
    /**
     * -1 until a version code is known.
     */
    public int versionCode = -1;
    public String cuid;
    public String deviceId;
    public String tvMac;
    public String wifiMac;
    public String networkType;
    public String operator;
    public String model;

    /** Sets the token (the app key, else the package name) and writes every device fact. */
    public void initHeader(Context context, JSONObject header) {
        // An empty app key counts as unset, the same as null.
        token = TextUtils.isEmpty(StatOptions.appKey) ? context.getPackageName() : StatOptions.appKey;
        StatAgent agent = StatAgent.getInstance();
        try {
            // One try for all facts: a put that throws skips every fact after it.
            header.put("k", token);
            header.put("o", "android");
            header.put("s", Build.VERSION.SDK_INT);
            header.put("a", agent.getVersionCode(context));
            String ch = agent.getChannel(context);
            header.put("c", ch == null ? "" : ch);
            header.put("cuid", agent.getCuid(context, true));
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            header.put("d", agent.getDeviceId(telephony, context));
            header.put("m", agent.getModel());
            header.put("mc", agent.getWifiMac(context, false));
        } catch (Exception ignored) {
        }
        // Runs even when a put above failed, so network type and user id are always written.
        updateHeader(context, header);
    }

    /** Refreshes what may change between sends: the network type and the app's user id. */
    public void updateHeader(Context context, JSONObject header) {
        try {
            header.put("n", StatAgent.getInstance().getNetworkType(context));
            // Same rule as StatManager.loadHeader: a null user id is sent as "".
            header.put("uid", StatOptions.userId == null ? "" : StatOptions.userId);
        } catch (Exception ignored) {
        }
    }
}
