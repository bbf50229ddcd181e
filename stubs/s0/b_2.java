package s0;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for the media engine's database provider (shortened). */
public interface b_2 {
    SQLiteDatabase getWritableDatabase();

    SQLiteDatabase getReadableDatabase();
}
