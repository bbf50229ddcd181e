package work;

import java.util.ArrayList;

import resource.Releasable;

/**
 * What the home screen releases when it closes.
 */
public final class ReleaseRegistry {
    public static final ReleaseRegistry instance = new ReleaseRegistry();
    public final ArrayList<Releasable> items = new ArrayList<>();

    /**
     * Items are kept in the order they were added; an item added twice is kept twice.
     */
    public void register(Releasable releasable) {
        items.add(releasable);
    }
}
