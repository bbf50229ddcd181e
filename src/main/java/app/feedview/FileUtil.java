/*
 * Reads and writes whole UTF-8 text files in the app's private storage, swallowing every
 * exception. It also holds the Proxy that the sender's connections open through.
 */
package app.feedview;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.Proxy;
import java.nio.charset.StandardCharsets;

/** The SDK's private files, and the proxy its uploads go through. */
public final class FileUtil {
    public static Proxy proxy = Proxy.NO_PROXY;

    public static void writeFile(Context context, String name, String content) {
        FileOutputStream out = null;
        try {
            // MODE_PRIVATE replaces any existing content rather than appending, and a failed write
            // is never reported to the caller.
            out = context.openFileOutput(name, Context.MODE_PRIVATE);
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        } finally {
            StatFileNames.closeQuietly(out);
        }
    }

    /** The file's text, or "" when it is missing. */
    public static String readFile(Context context, String name) {
        FileInputStream in = null;
        try {
            in = context.openFileInput(name);
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            StringBuilder builder = new StringBuilder();
            // Each read fills at most 4096 chars, and the loop stops at -1, so a 10000-char file
            // needs at least three reads.
            char[] buffer = new char[4096];
            int read;
            while ((read = reader.read(buffer)) != -1) {
                builder.append(buffer, 0, read);
            }
            return builder.toString();
        } catch (Exception e) {
            // Any read failure, not only a missing file, yields the same empty string, so callers
            // cannot tell an empty file from an error.
            return "";
        } finally {
            StatFileNames.closeQuietly(in);
        }
    }
}
