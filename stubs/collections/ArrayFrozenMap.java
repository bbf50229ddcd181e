package collections;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/** Stand-in for the media engine's immutable map. */
public class ArrayFrozenMap extends AbstractMap<Object, Object> {
    public static final ArrayFrozenMap EMPTY = new ArrayFrozenMap(Collections.emptyMap());

    private final Map<Object, Object> entries;

    public ArrayFrozenMap(Map<Object, Object> entries) {
        // Wraps the entries without copying them, unlike Guava's ImmutableMap.
        this.entries = Collections.unmodifiableMap(entries);
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return entries.entrySet();
    }
}
