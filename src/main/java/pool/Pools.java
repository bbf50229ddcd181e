package pool;

import core.FactoryPool;

/**
 * Makes pools of objects that the given factory creates.
 */
public final class Pools {
    /**
     * Makes the objects a pool creates when it is empty.
     */
    public interface Factory {
        Object create();
    }

    /**
     * Passes size and factory straight to a new FactoryPool.
     */
    public static FactoryPool create(int size, Factory factory) {
        return new FactoryPool(size, factory);
    }
}
