// Stand-in for the image loader's LRU cache.
package com.bumptech.glide.manager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the image loader's LRU cache: keeps at most maxSize entries, dropping the least
 * recently used; a() clears it.
 */
public class t_2 {
    public final int maxSize;
    public final byte flags;
    private final LinkedHashMap<Object, Object> entries;

    public t_2(int maxSize, byte flags) {
        this.maxSize = maxSize;
        this.flags = flags;
        this.entries = new LinkedHashMap<Object, Object>(16, 0.75F, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
                return size() > t_2.this.maxSize;
            }
        };
    }

    public synchronized Object get(Object key) {
        return entries.get(key);
    }

    public synchronized Object put(Object key, Object value) {
        return entries.put(key, value);
    }

    public synchronized int size() {
        return entries.size();
    }

    /** Empties the cache. */
    public synchronized void a() {
        entries.clear();
    }
}
