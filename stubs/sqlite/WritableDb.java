// Stand-in for AndroidX SQLite's writable database: transactions, queries and statements.
package sqlite;

import android.database.sqlite.SQLiteDatabase;

public final class WritableDb {
    public final SQLiteDatabase db;

    public WritableDb(SQLiteDatabase db) {
        this.db = db;
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public boolean inTransaction() {
        return db.inTransaction();
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public SqlStatement compileStatement(String sql) {
        return new SqlStatement(db.compileStatement(sql));
    }
}
