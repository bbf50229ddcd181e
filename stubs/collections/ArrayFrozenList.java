package collections;

/** Stand-in for the media engine's immutable list, backed by an array it never changes. */
public class ArrayFrozenList extends FrozenList {
    public static final ArrayFrozenList EMPTY = new ArrayFrozenList(new Object[0], 0);

    private final Object[] items;
    private final int size;

    public ArrayFrozenList(Object[] items, int size) {
        this.items = items;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " of " + size);
        }
        return items[index];
    }

    @Override
    public int size() {
        return size;
    }
}
