/*
 * Gives one small class several unrelated jobs through a shared boolean flag, enabled, and an
 * untyped data slot. The constructor or setter used decides what data holds, and each method casts
 * data to the type it expects. As the singleton, data is a StatTask that caches device and app
 * attributes such as channel, version code, cuid, device id, MAC, network type, operator and
 * model. Each getter fills its field lazily and reuses it while it is non-empty, and several
 * persist encrypted values in a private SharedPreferences file. Other instances act as a one-shot
 * flag-set builder, a media extractor chooser, a text-direction matcher, a config holder or a
 * resource recycler. Calling a method on an instance built for another role fails with a
 * ClassCastException.
 */
package app.feedview;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.SparseBooleanArray;

import com.fenviro.android.tv.App;
import com.fenviro.android.tv.bean.Config;
import com.github.catvod.utils.b_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Objects;
import java.util.regex.Pattern;

import assertions.Checks;
import chunk.MediaChunkExtractor;
import cipher.DeviceCuid;
import executor.ExecutorHolder;
import extractor.StreamExtractor;
import extractor.TrackSink;
import http.HttpRequests;
import jpeg.JpegStreamExtractor;
import media.FlagBits;
import media.MimeTypeUtil;
import media.TrackFormat;
import mkv.MkvStreamExtractor;
import mp4.FragmentedStreamExtractor;
import png.PngStreamExtractor;
import request.FutureRequestTarget;
import resource.DiskCachePolicy;
import resource.RecycleCallback;
import resource.Resource;
import store.ConfigRegistry;
import store.ConfigSettings;
import subtitle.SubtitleParserFactory;
import subtitle.SubtitleStreamExtractor;
import subtitle.TranscodingStreamExtractor;
import text.DirectionAlgorithm;
import util.ImageLoader;

public final class StatAgent {
    /**
     * Created lazily by getInstance. Every StatTask-based method below expects to be called on
     * this instance.
     */
    public static StatAgent instance;
    /**
     * Meaning depends on the role: builder-finished for append/build, feature switch in
     * createSource, fallback answer in matchesAt, URL-matches-saved in setConfig, and
     * recycle-in-progress in post.
     */
    public boolean enabled;
    public Object data;

    /**
     * The synchronized lock keeps concurrent first calls from creating two instances. The single
     * instance gets a fresh StatTask and starts with enabled false.
     */
    public static synchronized StatAgent getInstance() {
        if (instance == null) {
            StatAgent agent = new StatAgent();
            agent.data = new StatTask();
            agent.enabled = false;
            instance = agent;
        }
        return instance;
    }
    /**
     * Unless StatConfig.debugging is set and a Wi-Fi MAC is found, returns the placeholder with
     * its colons kept. A found MAC is returned with colons stripped, for example
     * "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff".
     */
    public static String getMacAddress(Context context) {
        String macAddress = "02:00:00:00:00:00";
        // StatConfig.getInstance() is called before every read of the static StatConfig.debugging,
        // here and throughout, and its return value is discarded.
        StatConfig.getInstance();
        if (StatConfig.debugging) {
            String wifiMac = StatUtil.getWifiMacAddress(context);
            if (!TextUtils.isEmpty(wifiMac)) {
                macAddress = wifiMac.replaceAll(":", "");
            }
        }

        return macAddress;

    }
    /**
     * Returns the stored id, or generates one when it is empty or equals the fifteen-zero value.
     * The generated id is "hol" plus the hashCode of the current epoch-millis string plus "mes".
     * The hash can be negative, giving for example "hol-1234mes".
     */
    public static String getOrCreateDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("__Baidu_Stat_SDK_SendRem", Context.MODE_PRIVATE);
        String deviceId = prefs.getString("device_id_1", null);
        if (TextUtils.isEmpty(deviceId) || deviceId.equals("000000000000000")) {
            deviceId = "hol" + ("" + new Date().getTime()).hashCode() + "mes";
            // commit() writes synchronously. Its boolean result is ignored, so a failed write
            // simply causes another id to be generated next time.
            context.getSharedPreferences("__Baidu_Stat_SDK_SendRem", Context.MODE_PRIVATE).edit().putString("device_id_1", deviceId).commit();
        }
        return deviceId;

    }

    /**
     * Picks the source by the config URL prefix: file, assets, or http (which also covers https).
     * A URL matching none of these leaves the file untouched. getConfigUrl is re-evaluated on each
     * check. Fetch failures propagate as IOException, while any failure in the re-encode step is
     * swallowed and leaves the fetched bytes in place.
     */
    public static void saveImage(File file) throws IOException {
        if (getConfigUrl().startsWith("file")) {
            b_2.d(b_2.u(getConfigUrl()), file);
        } else if (getConfigUrl().startsWith("assets")) {
            b_2.e(file, b_2.v(getConfigUrl()));
        } else if (getConfigUrl().startsWith("http")) {
            // The request is executed in the calling thread and the whole body is read into memory
            // before being written to the file.
            b_2.P(file, HttpRequests.newCall(getConfigUrl()).execute().body().bytes());
        }
        try {
            // Re-encode the downloaded image as a full-screen JPEG
            com.bumptech.glide.k_2 builder = com.bumptech.glide.b_2.d(App.instance)
                    .c().a0(file).h().G(ImageLoader.getDisplayMetrics().widthPixels, ImageLoader.getDisplayMetrics().heightPixels).N().v(DiskCachePolicy.NONE);
            FutureRequestTarget target = new FutureRequestTarget();
            builder.X(target, target, builder, ExecutorHolder.DEFAULT);
            Bitmap bitmap = (Bitmap) target.get();
            // The bitmap is written back over the same file it was loaded from. On success the
            // file always ends as JPEG at quality 100, whatever the source format was.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            // If compress throws, the stream is still closed, but this line is skipped and the
            // outer catch swallows the error.
            bitmap.recycle();
        } catch (Exception ignored) {
        }
    }

    /**
     * Valid only on an instance from StatAgent(8) and only before build, since build sets enabled
     * and checkState then fails. Appending a flag that is already present keeps it true.
     */
    public void append(int flag) {
        Checks.checkState(!enabled);
        ((SparseBooleanArray) data).append(flag, true);
    }

    /**
     * Chooses an extractor from the container MIME type. Text formats need enabled to be set, and
     * null is returned otherwise. WebM and Matroska prefixes (video, audio or application) use the
     * Matroska extractor. JPEG and PNG use image extractors, and everything else, including a null
     * type, uses the fragmented extractor. data must be a SubtitleParserFactory.
     */
    public MediaChunkExtractor createSource(int primaryTrackType, TrackFormat format, boolean enableEventMessageTrack, ArrayList closedCaptionFormats, TrackSink playerEmsgTrackOutput) {
        int flags;
        String containerMimeType = format.mimeType;
        StreamExtractor extractor;
        if (MimeTypeUtil.isText(containerMimeType)) {
            if (!enabled) {
                return null;
            }
            extractor = new SubtitleStreamExtractor(((SubtitleParserFactory) data).create(format), format);
        } else {
            // A null MIME type enters this branch. Objects.equals tolerates null, so such a type
            // ends up with the fragmented extractor.
            if (containerMimeType == null || !containerMimeType.startsWith("video/webm") && !containerMimeType.startsWith("audio/webm")
                    && !containerMimeType.startsWith("application/webm") && !containerMimeType.startsWith("video/x-matroska")
                    && !containerMimeType.startsWith("audio/x-matroska") && !containerMimeType.startsWith("application/x-matroska")) {
                if (Objects.equals(containerMimeType, "image/jpeg")) {
                    extractor = new JpegStreamExtractor(1);
                } else if (Objects.equals(containerMimeType, "image/png")) {
                    extractor = new PngStreamExtractor(1);
                } else {
                    // Flag 4 when enableEventMessageTrack is set. Flag 32 is added when disabled, so
                    // for enableEventMessageTrack with enabled false flags is 36.
                    flags = enableEventMessageTrack ? 4 : 0;
                    if (!enabled) {
                        flags |= 32;
                    }
                    extractor = new FragmentedStreamExtractor((SubtitleParserFactory) data, flags, null, null, closedCaptionFormats, playerEmsgTrackOutput);
                }
            } else {
                // The flag value is 3 when enabled is false and 1 when it is true.
                extractor = new MkvStreamExtractor(!enabled ? 3 : 1, (SubtitleParserFactory) data);
            }
        }
        // Wraps only when enabled is set, the type is not text, and the unwrapped extractor (per
        // getUnderlying) is neither fragmented nor Matroska. For example, with enabled true,
        // "image/png" gets its PngStreamExtractor wrapped, while "video/webm" does not.
        if (!(!enabled || MimeTypeUtil.isText(containerMimeType) || (extractor.getUnderlying() instanceof FragmentedStreamExtractor) || (extractor.getUnderlying() instanceof MkvStreamExtractor))) {
            extractor = new TranscodingStreamExtractor(extractor, (SubtitleParserFactory) data);
        }
        return new MediaChunkExtractor(extractor, primaryTrackType, format);
    }
    /**
     * Role used by matchesAt: data is the direction algorithm and the flag is the answer for
     * undecided input.
     */
    public StatAgent(DirectionAlgorithm algorithm, boolean fallback) {
        data = algorithm;
        enabled = fallback;
    }
    /**
     * Kind 8 backs append and build. Any other kind backs post with a main-looper handler.
     */
    public StatAgent(int kind) {
        switch (kind) {
            case 8:
                data = new SparseBooleanArray();
                return;
            default:
                // A handler bound to the main looper runs messages from post on the main thread,
                // whichever thread posted them.
                data = new Handler(Looper.getMainLooper(), new RecycleCallback(0));
                return;
        }
    }
    public StatAgent(boolean enable, String str) {
        enabled = enable;
        data = str;
    }

    /**
     * Leaves data null and enabled false. getInstance fills them for the singleton.
     */
    public StatAgent() {
    }

    /**
     * Reads the registry on each call and falls back to Config.wall() when nothing is registered.
     */
    public static String getConfigUrl() {
        Config config = (Config) ConfigRegistry.wallHolder.data;

        return (config == null ? Config.wall() : config).getUrl();
    }

    /**
     * The config is stored even when its URL is null, and in that case enabled keeps its previous
     * value. Otherwise enabled becomes true only when the URL equals the saved URL, with a null or
     * empty saved URL compared as "". So an empty config URL matches when nothing is saved.
     */
    public void setConfig(Config config){
        data = config;
        if(config.getUrl() == null) {
            return;
        }
        String url = config.getUrl();
        ConfigSettings settings = ConfigRegistry.settings;
        enabled = url.equals(TextUtils.isEmpty(settings.savedUrl) ? "" : settings.savedUrl);
    }
    /**
     * One-shot: a second build, or any later append, fails checkState because enabled is now true.
     */
    public FlagBits build() {
        Checks.checkState(!enabled);
        enabled = true;
        return new FlagBits((SparseBooleanArray) data);
    }

    /**
     * Rejects a null sequence, a negative start, or a start past the end. start equal to the
     * length is allowed. With no algorithm the fallback flag is returned. Otherwise check result 0
     * gives true, 1 gives false, and any other value gives the fallback.
     */
    public boolean matchesAt(CharSequence charSequence, int start) {
        int state;
        if (charSequence == null || start < 0 || charSequence.length() - start < 0) {
            throw new IllegalArgumentException();
        } else if (data == null) {
            return isEnabled();
        } else {
                state = ((DirectionAlgorithm) data).check(charSequence, start);
                boolean result = true;
                if (state == 1) {
                    result = false;
                } else if (state != 0) {
                    result = isEnabled();
                }
                return result;

        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Cached in StatTask once non-empty. When the "setchannelwithcode" preference is true, the
     * stored channel value is preferred and the manifest meta-data is used only if it is empty.
     * Otherwise the manifest is read directly. An empty result is looked up again on the next
     * call, and errors leave whatever value is cached, possibly null.
     */
    public String getChannel(Context context) {
        StatTask statModel = (StatTask) data;
        try {
            if (statModel.channel == null || statModel.channel.equals("")) {
                boolean channelWithCode = context.getSharedPreferences("__Baidu_Stat_SDK_SendRem", Context.MODE_PRIVATE).getBoolean("setchannelwithcode", false);
                if (channelWithCode) {
                    statModel.channel = context.getSharedPreferences("__Baidu_Stat_SDK_SendRem", Context.MODE_PRIVATE).getString("setchannelwithcodevalue", null);
                }
                if (channelWithCode) {
                    if (statModel.channel == null || statModel.channel.equals("")) {
                        statModel.channel = StatUtil.getManifestValue(context, "BaiduMobAd_CHANNEL");
                    }
                } else {
                    statModel.channel = StatUtil.getManifestValue(context, "BaiduMobAd_CHANNEL");
                }
            }
        } catch (Exception ignored) {
        }
        return statModel.channel;
    }

    public int getVersionCode(Context context) {
        StatTask statModel = (StatTask) data;
        // -1 is treated as not yet loaded. If the package lookup fails, 1 is cached, so there is
        // no retry.
        if (-1 == statModel.versionCode) {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            int versionCode;
            try {
                versionCode = packageManager.getPackageInfo(packageName, 0).versionCode;
            } catch (Exception ignored) {
                versionCode = 1;
            }
            statModel.versionCode = versionCode;
        }
        return statModel.versionCode;
    }

    /**
     * A null or empty id is stored as "" rather than removing the key, so the key exists after any
     * call.
     */
    public static void setCustomUserId(Context context, String customUserId) {
        String userId;
        userId = TextUtils.isEmpty(customUserId) ? "" : customUserId;
        context.getSharedPreferences("__Baidu_Stat_SDK_SendRem", Context.MODE_PRIVATE).edit().putString("last_custom_userid", userId).commit();
    }

    /**
     * Every call first deletes the "cuid", "cuidsec_1" and "cuidsec_2" preference keys. If no cuid
     * is cached, it is read from DeviceCuid, but only when debugging is set and otherwise starts
     * as "". Whitespace is stripped, then the value is encrypted with key slot 1 and
     * Base64-encoded. encrypted=true returns that stored form, and false decrypts it, returning
     * null when it is empty or decryption fails.
     */
    public String getCuid(Context context, boolean encrypted) {
        StatPrefs prefs = StatPrefs.INSTANCE;
        if (prefs.getString(context, "cuid", null) != null) {
            prefs.remove(context, "cuid");
        }
        prefs.getPreferences(context).edit().putString("cuidsec_1", "").commit();
        prefs.remove(context, "cuidsec_1");
        prefs.remove(context, "cuidsec_1");
        prefs.remove(context, "cuidsec_2");
        StatTask statModel = (StatTask) data;
        String cached = statModel.cuid;
        if (cached == null || "".equalsIgnoreCase(cached)) {
            try {
                StatConfig.getInstance();
                String cuid = "";
                if (StatConfig.debugging) {
                    try {
                        cuid = DeviceCuid.readCuid(context);
                    } catch (Throwable ignored) {
                    }
                    if (TextUtils.isEmpty(cuid)) {
                        cuid = "";
                    }
                }
                cached = cuid;
                statModel.cuid = cached;
                // \s* already matches tab, CR and LF, so this removes every whitespace run. The
                // empty matches it also finds replace nothing.
                String stripped = Pattern.compile("\\s*|\t|\r|\n").matcher(cached).replaceAll("");
                statModel.cuid = stripped;
                statModel.cuid = StatFileNames.aesEncryptBase64(1, stripped.getBytes());
            } catch (Exception ignored) {
            }
        }
        if (encrypted) {
            return statModel.cuid;
        }
        try {
            String stored = statModel.cuid;
            if (!TextUtils.isEmpty(stored)) {
                return new String(StatFileNames.aesDecrypt(1, StatFileNames.base64Decode(stored.getBytes())));
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Resolves an id in this order, returning the first that applies: the cached value; in TV mode
     * ("mtjtv"), an encrypted MAC; a stored encrypted id; the telephony device id; and finally the
     * MAC-based fallback from setMacAddress. Every result except the both-decrypts-failed case is
     * an encrypted Base64 string.
     */
    public String getDeviceId(TelephonyManager telephonyManager, Context context) {
        StatTask statModel = (StatTask) data;
        if (!TextUtils.isEmpty(statModel.deviceId)) {
            return statModel.deviceId;
        }

        SharedPreferences prefs = context.getSharedPreferences("__Baidu_Stat_SDK_SendRem", Context.MODE_PRIVATE);
        // In TV mode the result stays "" when debugging is off or no MAC is found. Because ""
        // counts as empty for the cache check, the next call runs the lookup again.
        if (prefs.getBoolean("mtjtv", false)) {
            String result = "";
            StatConfig.getInstance();
            if (StatConfig.debugging) {
                // The TV MAC is looked for first in StatTask, then in the persisted preference.
                // Only then is it computed from the wired interface, other interfaces, and the
                // Wi-Fi MAC.
                if (TextUtils.isEmpty(statModel.tvMac)) {
                    String savedMac = prefs.getString("mtjsdkmacsstv_1", null);
                    if (!TextUtils.isEmpty(savedMac)) {
                        statModel.tvMac = savedMac;
                        result = savedMac;
                    } else {
                        String encrypted;
                        StatConfig.getInstance();
                        if (StatConfig.debugging) {
                            String ethMac;
                            StatConfig.getInstance();
                            if (StatConfig.debugging) {
                                // Read the wired interface's MAC address from sysfs
                                StringBuffer buffer = new StringBuffer();
                                Reader reader = null;
                                try {
                                    char[] chars = new char[20];
                                    reader = new InputStreamReader(new FileInputStream("/sys/class/net/eth0/address"));
                                    int read;
                                    while ((read = reader.read(chars)) != -1) {
                                        // A full 20-character chunk whose last char is not CR is
                                        // printed and not kept. A normal "aa:bb:cc:dd:ee:ff\n"
                                        // read is 18 chars, so it is appended, trimmed and
                                        // stripped of colons, giving "aabbccddeeff".
                                        if (read == 20 && chars[19] != '\r') {
                                            System.out.print(chars);
                                            continue;
                                        }
                                        for (int i = 0; i < read; i++) {
                                            char c = chars[i];
                                            if (c != '\r') {
                                                buffer.append(c);
                                            }
                                        }
                                    }
                                    ethMac = buffer.toString().trim().replaceAll(":", "");
                                } catch (Exception e) {
                                    ethMac = null;
                                } finally {
                                    if (reader != null) {
                                        try {
                                            reader.close();
                                        } catch (Exception ignored) {
                                        }
                                    }
                                }
                                // An unreadable or empty sysfs file falls through to scanning
                                // network interfaces.
                                if (TextUtils.isEmpty(ethMac)) {
                                    // Fall back to the hardware address of an interface with a usable IPv4 address
                                    StringBuffer macBuffer = new StringBuffer();
                                    byte[] hardwareAddress = null;
                                    try {
                                        Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                                        while (networkInterfaces.hasMoreElements()) {
                                            NetworkInterface ni = networkInterfaces.nextElement();
                                            Enumeration<InetAddress> inetAddresses = ni.getInetAddresses();
                                            while (inetAddresses.hasMoreElements()) {
                                                InetAddress address = inetAddresses.nextElement();
                                                // Site-local IPv4 addresses record their interface's
                                                // hardware address and keep scanning. Other routable
                                                // IPv4 addresses record it and end only that
                                                // interface's inner loop. The outer loop goes on, so
                                                // the last qualifying address found decides.
                                                if (!address.isAnyLocalAddress() && address instanceof Inet4Address
                                                        && !address.isLoopbackAddress()) {
                                                    if (address.isSiteLocalAddress()) {
                                                        hardwareAddress = ni.getHardwareAddress();
                                                        continue;
                                                    }
                                                    if (!address.isLinkLocalAddress()) {
                                                        hardwareAddress = ni.getHardwareAddress();
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    String fallback;
                                    if (hardwareAddress != null) {
                                        for (int i = 0; i < hardwareAddress.length; i++) {
                                            // Integer.toHexString sign-extends the byte. Padding
                                            // and keeping the last three chars fixes that: 0x0a
                                            // gives "00a:" and keeps "0a:", while 0xab (-85) gives
                                            // "00ffffffab:" and keeps "ab:". The final colon is
                                            // removed below.
                                            String part = "00" + Integer.toHexString(hardwareAddress[i]) + ":";
                                            macBuffer.append(part.substring(part.length() - 3));
                                        }
                                        fallback = macBuffer.substring(0, macBuffer.length() - 1);
                                    } else {
                                        // The Wi-Fi MAC is tried only when no interface yields a
                                        // hardware address and debugging is set.
                                        StatConfig.getInstance();
                                        if (StatConfig.debugging) {
                                            String wifiMac = StatUtil.getWifiMacAddress(context);
                                            if (!TextUtils.isEmpty(wifiMac)) {
                                                fallback = wifiMac;
                                            } else {
                                                fallback = "";
                                            }
                                        } else {
                                            fallback = "";
                                        }
                                    }
                                    ethMac = fallback.replaceAll(":", "");
                                }
                                if (TextUtils.isEmpty(ethMac)) {
                                    ethMac = "";
                                }
                            } else {
                                ethMac = "";
                            }
                            // Only a non-empty MAC is encrypted. An empty one yields "", so tvMac
                            // is cached as "" and nothing is persisted.
                            if (!TextUtils.isEmpty(ethMac)) {
                                encrypted = StatFileNames.aesEncryptBase64(1, ethMac.getBytes());
                            } else {
                                encrypted = null;
                            }
                            if (TextUtils.isEmpty(encrypted)) {
                                encrypted = "";
                            }
                        } else {
                            encrypted = "";
                        }
                        if (TextUtils.isEmpty(encrypted)) {
                            statModel.tvMac = "";
                        } else {
                            statModel.tvMac = encrypted;
                            // A successful TV MAC is persisted, so later calls use the preference
                            // instead of rescanning interfaces.
                            context.getSharedPreferences("__Baidu_Stat_SDK_SendRem", Context.MODE_PRIVATE).edit().putString("mtjsdkmacsstv_1", encrypted).commit();
                            result = statModel.tvMac;
                        }
                    }
                } else {
                    result = statModel.tvMac;
                }
            }
            statModel.deviceId = result;
            return result;
        }
        // A stored id is decrypted with key slot 1 first, then with slot 2 if that throws.
        String id = prefs.getString("encrypt_device_id", "");
        if (!TextUtils.isEmpty(id)) {
            String decrypted;
            boolean decoded = true;
            try {
                decrypted = new String(StatFileNames.aesDecrypt(1, StatFileNames.base64Decode(id.getBytes())));
            } catch (Exception e) {
                e.printStackTrace();
                decoded = false;
                decrypted = "";
            }
            if (decoded) {
                // A decrypted id is accepted only when it is non-empty, has no '+' or '=' and is
                // at most 30 characters. Otherwise both values are cleared, so the end of this
                // method will not reuse the stored string, and lookup falls through to telephony and
                // then the MAC.
                if (TextUtils.isEmpty(decrypted) || decrypted.contains("+") || decrypted.contains("=") || decrypted.length() > 30) {
                    id = "";
                    decrypted = "";
                }
            } else {
                boolean decodedLegacy = true;
                try {
                    decrypted = new String(StatFileNames.aesDecrypt(2, StatFileNames.base64Decode(id.getBytes())));
                } catch (Exception e) {
                    e.printStackTrace();
                    decodedLegacy = false;
                }
                // When neither key slot decrypts, the raw stored string is cached and returned as
                // the id.
                if (!decodedLegacy) {
                    statModel.deviceId = id;
                    return id;
                }
                if (TextUtils.isEmpty(decrypted) || decrypted.contains("+") || decrypted.contains("=") || decrypted.length() > 30) {
                    id = "";
                    decrypted = "";
                }
            }
            // A valid decrypted id is re-encrypted with slot 1 and cached through setMacAddress,
            // and that cached value is returned.
            if (!TextUtils.isEmpty(decrypted)) {
                setMacAddress(context, decrypted, true);
                return statModel.deviceId;
            }
        }
        // The telephony id is read only when debugging is set and READ_PHONE_STATE is granted.
        // Whitespace is stripped, and any exception leaves id unchanged.
        if (telephonyManager != null) {
            StatConfig.getInstance();
            if (StatConfig.debugging) {
                Pattern whitespace = Pattern.compile("\\s*|\t|\r|\n");
                try {
                    String deviceId;
                    if (StatFileIo.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                        deviceId = telephonyManager.getDeviceId();
                    } else {
                        deviceId = "";
                    }
                    if (deviceId != null) {
                        id = whitespace.matcher(deviceId).replaceAll("");
                    }
                } catch (Exception ignored) {
                }
            }
        }
        // An all-zero telephony id is rejected like an empty one. getMacAddress never returns
        // empty, so setMacAddress always caches something, and deviceId is returned whichever way
        // it answers.
        if (!TextUtils.isEmpty(id) && !id.equals("000000000000000")) {
            statModel.deviceId = StatFileNames.aesEncryptBase64(1, id.getBytes());
            return statModel.deviceId;
        } else if (setMacAddress(context, getMacAddress(context), false)) {
            return statModel.deviceId;
        } else {
            return statModel.deviceId;
        }
    }

    /**
     * Encrypts the MAC with colons stripped and caches it as the device id. It returns false only
     * for an empty MAC, in which case nothing is cached. The placeholder address is handled
     * specially.
     */
    public boolean setMacAddress(Context context, String mac, boolean fromStoredId) {
        String decrypted;
        boolean result = false;
        if (!TextUtils.isEmpty(mac)) {
            result = true;
            mac = mac.replace(":", "");
            StatTask statModel = (StatTask) data;
            // The placeholder (with colons stripped) is not used as-is when no cuid is cached; the
            // generated install id replaces it. When a cuid is cached but decrypts to empty or
            // fails, the install id is used and true is returned. When it decrypts to something,
            // the placeholder itself is encrypted and fromStoredId is returned.
            if (mac.equals("02:00:00:00:00:00".replace(":", ""))) {
                if (!TextUtils.isEmpty(statModel.cuid)) {
                    decrypted = "";
                    try {
                        decrypted = new String(StatFileNames.aesDecrypt(1, StatFileNames.base64Decode(statModel.cuid.getBytes())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(decrypted)) {
                        statModel.deviceId = StatFileNames.aesEncryptBase64(1, getOrCreateDeviceId(context).getBytes());
                        fromStoredId = true;
                        return fromStoredId;
                    }
                    statModel.deviceId = StatFileNames.aesEncryptBase64(1, mac.getBytes());
                    return fromStoredId;
                }
                mac = getOrCreateDeviceId(context);
            }
            statModel.deviceId = StatFileNames.aesEncryptBase64(1, mac.getBytes());
        }
        return result;
    }

    /**
     * Uses the active network's type name, such as "WIFI". For other types the subtype name
     * replaces it when present. With no active network the result is "", and it is recomputed next
     * time.
     */
    public String getNetworkType(Context context) {
        StatTask statModel = (StatTask) data;
        if (TextUtils.isEmpty(statModel.networkType)) {
            String type = "";
            try {
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    type = activeNetworkInfo.getTypeName();
                    if (!type.equals("WIFI") && activeNetworkInfo.getSubtypeName() != null) {
                        type = activeNetworkInfo.getSubtypeName();
                    }
                }
            } catch (Exception ignored) {
            }
            statModel.networkType = type;
        }

            return statModel.networkType;
    }

    /**
     * Returns "" without caching when debugging is off. Otherwise the network operator string is
     * cached once non-empty. telephonyManager must not be null.
     */
    public String getOperator(TelephonyManager telephonyManager) {
        StatConfig.getInstance();
        if (!StatConfig.debugging) {
            return "";
        }
        StatTask statModel = (StatTask) data;
        if (TextUtils.isEmpty(statModel.operator)) {
            statModel.operator = telephonyManager.getNetworkOperator();
        }
        return statModel.operator;
    }

    /**
     * On Android M and above, without macEnabled, the encrypted placeholder is returned and
     * nothing is cached. Otherwise the value comes from the cache, then the persisted preference,
     * then a fresh lookup. Below M without macEnabled, the lookup uses getMacAddress.
     */
    public String getWifiMac(Context context, boolean macEnabled) {
        String mac;
        String placeholder = "02:00:00:00:00:00".replace(":", "");
        if (!macEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return StatFileNames.aesEncryptBase64(1, placeholder.getBytes());
        }
        StatTask statModel = (StatTask) data;
        if (!TextUtils.isEmpty(statModel.wifiMac)) {
            return statModel.wifiMac;
        }
        String saved = context.getSharedPreferences("__Baidu_Stat_SDK_SendRem", Context.MODE_PRIVATE).getString("mtjsdkmacss2_1", null);
        if (!TextUtils.isEmpty(saved)) {
            statModel.wifiMac = saved;
            return saved;
        }
        if (macEnabled) {
            StatConfig.getInstance();
            if (!StatConfig.debugging) {
                mac = "";
            } else {
                StatConfig.getInstance();
                if (StatConfig.debugging) {
                    // Below Android M the platform Wi-Fi MAC is used. From M on, the hardware
                    // address of the interface named wlan0 is read directly.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        mac = StatUtil.getWifiMacAddress(context);
                    } else {
                        mac = "";
                        try {
                            // Format the wlan0 hardware address as colon-separated hex
                            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                                // Only wlan0 is considered. If it has no hardware address, the
                                // search stops with "".
                                if (!ni.getName().equalsIgnoreCase("wlan0")) {
                                    continue;
                                }
                                byte[] hardwareAddress = ni.getHardwareAddress();
                                if (hardwareAddress == null) {
                                    break;
                                }
                                StringBuilder builder = new StringBuilder();
                                for (byte value : hardwareAddress) {
                                    // Formatting a Byte with %02x treats it as unsigned, so -85
                                    // prints as "ab" with no sign extension.
                                    builder.append(String.format("%02x:", value));
                                }
                                if (builder.length() > 0) {
                                    builder.deleteCharAt(builder.length() - 1);
                                }
                                mac = builder.toString();
                                break;
                            }
                        } catch (Throwable ignored) {
                            mac = "";
                        }
                    }
                } else {
                    mac = "";
                }
                if (!TextUtils.isEmpty(mac)) {
                    mac = mac.replaceAll(":", "");
                }
            }
        } else {
            mac = getMacAddress(context);
        }
        if (TextUtils.isEmpty(mac)) {
            mac = "";
        }
        // Empty or placeholder results (with or without colons) cache "" and are not persisted. Because "" counts as empty,
        // the next call recomputes.
        if (TextUtils.isEmpty(mac) || placeholder.equals(mac.replace(":", ""))) {
            statModel.wifiMac = "";
            return "";
        }
        // Only a real MAC is encrypted, cached and persisted. The persisted value is what later
        // calls return, even after a restart.
        statModel.wifiMac = StatFileNames.aesEncryptBase64(1, mac.getBytes());
        context.getSharedPreferences("__Baidu_Stat_SDK_SendRem", Context.MODE_PRIVATE).edit().putString("mtjsdkmacss2_1", statModel.wifiMac).commit();
        return statModel.wifiMac;
    }

    public String getModel() {
        StatTask statModel = (StatTask) data;
        // Build.MODEL is cached on first use and returned unchanged after that.
        if (TextUtils.isEmpty(statModel.model)) {
            statModel.model = Build.MODEL;
        }
        return statModel.model;
    }

    /**
     * enabled doubles as a recycling-in-progress flag. A post made while an inline recycle runs,
     * or with forceNextFrame set, is sent to the main-thread handler as message 1 instead of recycling
     * re-entrantly.
     */
    public synchronized void post(Resource resource, boolean forceNextFrame) {
        if (this.enabled || forceNextFrame) {
            ((Handler) this.data).obtainMessage(1, resource).sendToTarget();
            return;
        } else {
            this.enabled = true;
            // Java monitors are reentrant, so a post made from inside recycle on this thread gets
            // past synchronized, sees enabled true, and goes to the handler.
            resource.recycle();
            this.enabled = false;
        }

    }

}
