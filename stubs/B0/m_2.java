package B0;

import java.util.LinkedHashMap;

import u4.m0_2;

/** Stand-in for Guava's ImmutableMap builder (shortened): E puts an entry, b builds the map. */
public final class m_2 {
    private final LinkedHashMap<Object, Object> entries;

    public m_2(int expectedSize, int unused) {
        entries = new LinkedHashMap<>(expectedSize);
    }

    public m_2 E(Object key, Object value) {
        // Throws at put, unlike Guava, which throws at build.
        if (entries.containsKey(key)) {
            throw new IllegalArgumentException("Multiple entries with same key: " + key);
        }
        entries.put(key, value);
        return this;
    }

    public m0_2 b() {
        return new m0_2(entries);
    }
}
