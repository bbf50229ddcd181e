/*
 * Reuses objects: acquire takes the most recently released free object or asks the factory for a
 * new one, and release keeps an object only while fewer than maxSize are free. A Poolable's
 * verifier is marked released on release and unmarked on acquire.
 */
package core;

import java.util.ArrayDeque;

import pool.Poolable;
import pool.Pools;

/**
 * A pool of at most maxSize free objects; when empty it creates new ones with its factory.
 */
public final class FactoryPool {
    private final int maxSize;
    private final Pools.Factory factory;
    private final ArrayDeque<Object> free = new ArrayDeque<>();

    public FactoryPool(int maxSize, Pools.Factory factory) {
        this.maxSize = maxSize;
        this.factory = factory;
    }

    public synchronized Object acquire() {
        Object object = free.poll();
        if (object == null) {
            object = factory.create();
        }
        if (object instanceof Poolable) {
            ((Poolable) object).getVerifier().setReleased(false);
        }
        return object;
    }

    public synchronized boolean release(Object object) {
        if (object instanceof Poolable) {
            ((Poolable) object).getVerifier().setReleased(true);
        }
        if (free.size() >= maxSize) {
            // Past the limit the object is not kept, though it is still marked released.
            return false;
        }
        free.push(object);
        return true;
    }
}
