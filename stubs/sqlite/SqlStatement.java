// Stand-in for AndroidX SQLite's compiled statement: runs a prepared UPDATE/DELETE.
package sqlite;

import android.database.sqlite.SQLiteStatement;

public final class SqlStatement {
    private final SQLiteStatement statement;

    public SqlStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    /** Runs the statement and returns the number of rows changed. */
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
