// Stand-in for the image loader's lifecycle.
package com.bumptech.glide.manager;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.m_2;

/**
 * Stand-in for the image loader's lifecycle: request managers added (c) follow its start and stop.
 */
public final class RequestLifecycle {
    private final Set<m_2> listeners = Collections.newSetFromMap(new WeakHashMap<>());
    private boolean started;

    /** Adds a manager, bringing it to the current state at once. */
    public void c(m_2 manager) {
        listeners.add(manager);
        if (started) {
            manager.onStart();
        } else {
            manager.onStop();
        }
    }

    public boolean contains(m_2 manager) {
        return listeners.contains(manager);
    }

    public void onStart() {
        started = true;
        for (m_2 manager : listeners) {
            manager.onStart();
        }
    }

    public void onStop() {
        started = false;
        for (m_2 manager : listeners) {
            manager.onStop();
        }
    }
}
