package androidx.emoji2.text;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import emoji.MetadataCallback;
import fonts.FontResult;

/** Stand-in for emoji2's font request metadata loader; d locks the callback. */
public class p_2 {
    /** The context. */
    public final Context a;
    /** The lock guarding the callback. */
    public final Object d = new Object();
    /** The callback; null once cleaned up. */
    public MetadataCallback h_2;
    private final String authority;
    private final String query;

    public p_2(Context context, String authority, String query, MetadataCallback callback) {
        this.a = context;
        this.authority = authority;
        this.query = query;
        this.h_2 = callback;
    }

    /** The provider's first font for the query; fails when there is none. */
    public FontResult c() {
        Uri uri = new Uri.Builder().scheme("content").authority(authority).build();
        Uri files = uri.buildUpon().appendPath("file").build();
        try (Cursor cursor = a.getContentResolver().query(uri, new String[] {"_id", "file_id", "result_code"},
                "query = ?", new String[] {query}, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                throw new RuntimeException("fetchFonts failed (empty result)");
            }
            int codeColumn = cursor.getColumnIndex("result_code");
            int fileColumn = cursor.getColumnIndex("file_id");
            int status = codeColumn == -1 ? 0 : cursor.getInt(codeColumn);
            Uri font = fileColumn == -1
                    ? ContentUris.withAppendedId(uri, cursor.getLong(cursor.getColumnIndex("_id")))
                    : ContentUris.withAppendedId(files, cursor.getLong(fileColumn));
            return new FontResult(font, status);
        }
    }

    /** Drops the callback, so nothing more is delivered. */
    public void a() {
        synchronized (d) {
            h_2 = null;
        }
    }
}
