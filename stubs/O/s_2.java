// Stand-in for AndroidX's font provider query wrapper (shortened).
package O;

import android.database.Cursor;
import android.net.Uri;

/** Stand-in for AndroidX's font provider query wrapper (shortened): r queries the provider, close releases it. */
public interface s_2 {
    Cursor r(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
