// Stand-in for Room's observer wrapper: watches tables by id, hears the invalidated ones' names.
package tracker;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class TrackedObserver {
    public final int[] tableIds;
    public final String[] tableNames;

    protected TrackedObserver(int[] tableIds, String[] tableNames) {
        this.tableIds = tableIds;
        this.tableNames = tableNames;
    }

    /** Calls onInvalidated with the watched tables found among the invalidated ids, if any. */
    public void notifyTables(Set<?> invalidatedIds) {
        Set<String> names = new LinkedHashSet<>();
        for (int i = 0; i < tableIds.length; i++) {
            if (invalidatedIds.contains(tableIds[i])) {
                names.add(tableNames[i]);
            }
        }
        if (!names.isEmpty()) {
            onInvalidated(Collections.unmodifiableSet(names));
        }
    }

    public abstract void onInvalidated(Set<String> tables);
}
