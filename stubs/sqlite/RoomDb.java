// Stand-in for Room's database object.
package sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import query.SimpleQuery;

/** One platform database, locked while closing; it serves as its own open helper. */
public final class RoomDb {
    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
    private final WritableDb writable;

    public RoomDb(SQLiteDatabase db) {
        this.writable = new WritableDb(db);
    }

    public RoomDb openHelper() {
        return this;
    }

    public WritableDb getWritableDatabase() {
        return writable;
    }

    public Cursor query(SimpleQuery query, CancellationSignal signal) {
        // Every argument is bound as a string here; Room binds numbers and blobs by type.
        return writable.db.rawQuery(query.sql, query.stringArgs(), signal);
    }

    /** Closes the database under the write lock, so no refresh runs half way through a close. */
    public void close() {
        closeLock.writeLock().lock();
        try {
            writable.db.close();
        } finally {
            closeLock.writeLock().unlock();
        }
    }
}
