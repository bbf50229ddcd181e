package holders;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/** Stand-in for AndroidX core's typeface file helper: maps a content uri's file read-only. */
public final class MappedFiles {

    public static MappedByteBuffer map(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // Non-file streams give null here; AndroidX maps an opened file descriptor instead.
            if (!(in instanceof FileInputStream)) {
                return null;
            }
            FileChannel channel = ((FileInputStream) in).getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
