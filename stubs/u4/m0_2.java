package u4;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Stand-in for Guava's ImmutableMap (shortened): g is the empty map. */
public class m0_2 extends AbstractMap<Object, Object> {
    public static final m0_2 g = new m0_2(new LinkedHashMap<>());

    private final Map<Object, Object> entries;

    public m0_2(Map<?, ?> entries) {
        // Accepts null keys and values, unlike Guava's ImmutableMap, which throws on them.
        this.entries = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    @Override
    public Object get(Object key) {
        return entries.get(key);
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return entries.entrySet();
    }
}
