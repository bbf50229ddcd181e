// Stand-in for Guava's ImmutableList of track indices.
package common;

import java.util.Collections;
import java.util.List;

public final class Endpoint {
    public final List<Integer> items;

    /**
     * Wraps the list without copying, while Guava's ImmutableList copies it and rejects nulls.
     */
    public Endpoint(List<Integer> items) {
        this.items = Collections.unmodifiableList(items);
    }
}
