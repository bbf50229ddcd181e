package u0;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;

import app.home2.HomeBinding;
import s0.b_2;

/** Stand-in for the database storage of the content index (shortened). */
public final class l_2 implements n_2 {
    private final b_2 databaseProvider;
    private final SparseArray<k_2> pending = new SparseArray<>();
    private String table;

    public l_2(b_2 databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public void e(long uid) {
        table = "ExoPlayerCacheIndex" + Long.toHexString(uid);
    }

    @Override
    public boolean c() {
        // Checks only that the table exists, unlike ExoPlayer's DatabaseStorage, which instead
        // looks up the version recorded for this table in its shared version table.
        try (Cursor cursor = databaseProvider.getReadableDatabase().rawQuery(
                "SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            return cursor.moveToFirst();
        }
    }

    @Override
    public void g(HashMap<String, k_2> keyToContent, SparseArray<String> idToKey) throws IOException {
        if (!c()) {
            return;
        }
        try (Cursor cursor = databaseProvider.getReadableDatabase().query(table,
                new String[]{"id", "key", "metadata"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                String key = cursor.getString(1);
                q metadata = HomeBinding.readContentMetadata(
                        new DataInputStream(new ByteArrayInputStream(cursor.getBlob(2))));
                keyToContent.put(key, new k_2(id, key, metadata));
                idToKey.put(id, key);
            }
        }
        pending.clear();
    }

    @Override
    public void a(HashMap<String, k_2> keyToContent) throws IOException {
        SQLiteDatabase db = databaseProvider.getWritableDatabase();
        db.beginTransaction();
        try {
            db.execSQL("DROP TABLE IF EXISTS " + table);
            // No version row is written here, unlike the library, which records the table's schema
            // version in the same transaction as the rebuild.
            db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY NOT NULL, key TEXT NOT NULL, metadata BLOB NOT NULL)");
            for (k_2 content : keyToContent.values()) {
                put(db, content);
            }
            db.setTransactionSuccessful();
            pending.clear();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void b(k_2 content) {
        pending.put(content.a, content);
    }

    @Override
    public void f(k_2 content, boolean isNew) {
        if (isNew) {
            pending.delete(content.a);
        } else {
            pending.put(content.a, null);
        }
    }

    @Override
    public void d(HashMap<String, k_2> keyToContent) throws IOException {
        if (pending.size() == 0) {
            return;
        }
        if (!c()) {
            a(keyToContent);
            return;
        }
        SQLiteDatabase db = databaseProvider.getWritableDatabase();
        db.beginTransaction();
        try {
            for (int i = 0; i < pending.size(); i++) {
                k_2 content = pending.valueAt(i);
                if (content == null) {
                    db.delete(table, "id = ?", new String[]{Integer.toString(pending.keyAt(i))});
                } else {
                    put(db, content);
                }
            }
            db.setTransactionSuccessful();
            pending.clear();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete() {
        databaseProvider.getWritableDatabase().execSQL("DROP TABLE IF EXISTS " + table);
    }

    private void put(SQLiteDatabase db, k_2 content) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        HomeBinding.writeContentMetadata(content.e, new DataOutputStream(bytes));
        ContentValues values = new ContentValues();
        values.put("id", content.a);
        values.put("key", content.b);
        values.put("metadata", bytes.toByteArray());
        db.replaceOrThrow(table, null, values);
    }
}
