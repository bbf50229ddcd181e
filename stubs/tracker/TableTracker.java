// Stand-in for Room's invalidation tracker.
package tracker;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import iteration.SafeIterableMap;
import sqlite.RoomDb;
import sqlite.SqlStatement;
import sqlite.WritableDb;

/** Triggers mark rows of a temporary modification log; a posted refresh reads and clears them and tells observers. */
public final class TableTracker {
    public final RoomDb database;
    public final String[] tableNames;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final SafeIterableMap observers = new SafeIterableMap();
    public SqlStatement cleanupStatement;
    public boolean initialized;

    public TableTracker(RoomDb database, String... tableNames) {
        this.database = database;
        this.tableNames = tableNames;
    }

    /** Creates the log table, its rows and triggers and the cleanup statement once. */
    public boolean ensureInitialized() {
        if (!initialized) {
            WritableDb db = database.openHelper().getWritableDatabase();
            db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log"
                    + " (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            // Triggers go on every table here; Room adds them only for observed tables.
            for (int id = 0; id < tableNames.length; id++) {
                db.execSQL("INSERT OR IGNORE INTO room_table_modification_log VALUES(" + id + ", 0)");
                for (String op : new String[] {"INSERT", "UPDATE", "DELETE"}) {
                    db.execSQL(String.format(Locale.US, "CREATE TEMP TRIGGER IF NOT EXISTS"
                            + " `room_table_modification_trigger_%s_%s` AFTER %s ON `%s` BEGIN"
                            + " UPDATE room_table_modification_log SET invalidated = 1"
                            + " WHERE table_id = %d AND invalidated = 0; END",
                            tableNames[id], op, op, tableNames[id], id));
                }
            }
            cleanupStatement = db.compileStatement(
                    "UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
            initialized = true;
        }
        return initialized;
    }

    /** Watches the observer's tables; the observer's ids are indices into tableNames. */
    public void addObserver(TrackedObserver observer) {
        // No table check or trigger sync here; Room rejects unknown tables.
        observers.putIfAbsent(observer, observer);
    }
}
