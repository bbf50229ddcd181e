package fonts;

import android.net.Uri;

/** Stand-in for AndroidX core's font info from a fonts provider. */
public final class FontResult {
    public final Uri uri;
    public final int status;

    public FontResult(Uri uri, int status) {
        this.uri = uri;
        this.status = status;
    }
}
