// Stand-in for the image loader's LRU cache: at most maxSize entries; a() clears it.
package com.bumptech.glide.manager;

import java.util.LinkedHashMap;
import java.util.Map;

public class t_2 {
    public final int maxSize;
    private final LinkedHashMap<Object, Object> entries;

    public t_2(int maxSize, byte flags) {
        this.maxSize = maxSize;
        this.entries = new LinkedHashMap<Object, Object>(16, 0.75F, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
                return size() > t_2.this.maxSize;
            }
        };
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
