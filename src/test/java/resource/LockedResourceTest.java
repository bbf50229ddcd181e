/*
 * Exercises LockedResource's lock and pool rules with a counting Resource. Recycling while locked
 * only marks the object; unlocking then recycles the wrapped resource once, clears it and returns
 * the object to POOL. Unlocking twice, or recycling after that return, throws
 * IllegalStateException.
 */
package resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LockedResourceTest {
    /**
     * Counts recycle calls so the tests can see when LockedResource passes a recycle through.
     */
    static final class Counted implements Resource {
        int recycles;

        @Override public Class getResourceClass() { return String.class; }
        @Override public Object get() { return "value"; }
        @Override public int getSize() { return 5; }
        @Override public void recycle() { recycles++; }
    }

    /**
     * Takes an object from POOL and sets its fields by hand to the locked, not-recycled state both
     * tests start from.
     */
    private static LockedResource obtain(Resource wrapped) {
        LockedResource resource = (LockedResource) LockedResource.POOL.acquire();
        resource.wrapped = wrapped;
        resource.locked = true;
        resource.recycled = false;
        return resource;
    }

    @Test
    public void recycleWaitsForUnlockThenReturnsToPool() {
        Counted inner = new Counted();
        LockedResource resource = obtain(inner);
        assertEquals("value", resource.get());
        assertEquals(5, resource.getSize());

        resource.recycle();
        // Still locked, so the inner resource is untouched and only the recycled flag is set.
        assertEquals(0, inner.recycles);
        assertTrue(resource.recycled);

        resource.unlock();
        assertEquals(1, inner.recycles);
        assertNull(resource.wrapped);
        assertThrows(IllegalStateException.class, resource::recycle);
        // The pool must hand back the very object that unlock returned to it.
        assertSame(resource, LockedResource.POOL.acquire());
    }

    @Test
    public void unlockTwiceFailsAndUnlockedRecycleIsImmediate() {
        Counted inner = new Counted();
        LockedResource resource = obtain(inner);
        resource.unlock();
        assertThrows(IllegalStateException.class, resource::unlock);
        // After an unlock, recycle must reach the inner resource at once, giving one recycle.
        resource.recycle();
        assertEquals(1, inner.recycles);
    }
}
