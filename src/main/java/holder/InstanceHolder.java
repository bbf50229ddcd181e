package holder;

import java.util.function.Supplier;

/**
 * Holds one instance, made by init when there is none.
 */
public final class InstanceHolder {
    private final Supplier<Object> factory;
    public Object instance;

    public InstanceHolder(Supplier<Object> factory) {
        this.factory = factory;
    }

    /**
     * Synchronized, so concurrent calls create at most one instance. A null from the factory
     * leaves the next call to try again.
     */
    public synchronized void init() {
        if (instance == null) instance = factory.get();
    }
}
