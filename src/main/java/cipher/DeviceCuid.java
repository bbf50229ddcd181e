package cipher;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import app.feedview.StatAgent;

/** The device's cuid: the upper-case MD5 of the Android id, or of the SDK's own id without one. */
public final class DeviceCuid {

    public static String readCuid(Context context) throws Exception {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty or missing Android id falls back to the id from the stats SDK.
        if (TextUtils.isEmpty(id)) {
            id = StatAgent.getOrCreateDeviceId(context);
        }
        StringBuilder hex = new StringBuilder();
        // MD5 gives 16 bytes, so the result is always 32 upper-case hex digits.
        for (byte b : MessageDigest.getInstance("MD5").digest(id.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
