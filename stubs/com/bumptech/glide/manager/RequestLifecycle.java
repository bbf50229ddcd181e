// Stand-in for the image loader's lifecycle: added request managers (c) follow its start and stop.
package com.bumptech.glide.manager;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.m_2;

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
