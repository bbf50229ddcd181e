package collections;

import java.util.AbstractList;

/** Stand-in for the media engine's immutable list type (Guava's ImmutableList, shortened). */
public abstract class FrozenList extends AbstractList<Object> {

    public static ArrayFrozenList asList(int count, Object[] items) {
        return count == 0 ? ArrayFrozenList.EMPTY : new ArrayFrozenList(items, count);
    }
}
