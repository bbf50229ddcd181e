// Stand-in for AndroidX's font provider query wrapper (shortened): r queries, close releases.
package O;

import android.database.Cursor;
import android.net.Uri;

public interface s_2 {
    Cursor r(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
