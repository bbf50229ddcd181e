package app.feedview;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Stores payloads as files and uploads them to the collector on its own thread. */
public final class EventSender {
    /**
     * Made at class load, which also starts the send thread.
     */
    public static final EventSender instance = new EventSender();
    public final Handler handler;
    /** When set, scheduled sends happen only where StatUtil.isAllowed says so. */
    public volatile boolean restricted;

    private EventSender() {
        HandlerThread thread = new HandlerThread("statSendThread");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /** Saves one payload for upload; track payloads get their own prefix. */
    public static void sendData(Context context, String data, boolean track) {
        String prefix = track ? StatFileNames.trackDataPrefix : StatFileNames.sendDataPrefix;
        // Millis plus nanos keep two payloads written in the same millisecond from overwriting
        // each other.
        FileUtil.writeFile(context, prefix + System.currentTimeMillis() + "_" + System.nanoTime(), data);
    }

    /** Uploads the stored payloads (session ones, and track ones too when all is set). */
    public void sendStored(Context context, boolean all) {
        String[] names = context.fileList();
        if (names == null) {
            return;
        }
        // Sorting by name puts older timestamps first as long as the digit counts match, so older
        // payloads upload first.
        Arrays.sort(names);
        for (String name : names) {
            boolean track = name.startsWith(StatFileNames.trackDataPrefix);
            // Session payloads are always sent. Track payloads are sent only when all is set.
            // Other files are skipped.
            if (!name.startsWith(StatFileNames.sendDataPrefix) && !(all && track)) {
                continue;
            }
            String body = FileUtil.readFile(context, name);
            // Empty or unreadable files are deleted without an upload. A failed upload keeps the
            // file for a later pass.
            if (body.isEmpty() || upload(body)) {
                File file = context.getFileStreamPath(name);
                file.delete();
                // Also counts empty files that were only deleted.
                SendPolicy.instance.count++;
            }
        }
    }

    /** GETs the collector's config, beside the send address; null when there is none. */
    public static String fetchConfig() {
        HttpURLConnection connection = null;
        try {
            // Resolving "config" against the send URL replaces its last path segment:
            // ".../v1/send" gives ".../v1/config".
            connection = (HttpURLConnection) new URL(new URL(StatOptions.collectorUrl), "config").openConnection(FileUtil.proxy);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                // InputStream.readAllBytes needs API 33 on Android.
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** POSTs one payload; true on a 2xx answer. */
    public static boolean upload(String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(StatOptions.collectorUrl).openConnection(FileUtil.proxy);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Any exception, including a timeout, returns false, so the caller keeps the file.
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes(StandardCharsets.UTF_8));
            out.close();
            int code = connection.getResponseCode();
            // Redirects and error codes count as failures.
            return code >= 200 && code < 300;
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
