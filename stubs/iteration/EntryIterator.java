// Stand-in for AndroidX's safe map iterator.
package iteration;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Stand-in for AndroidX's safe map iterator: walks the entries of a {@link SafeIterableMap} in
 * insertion order.
 */
public final class EntryIterator implements Iterator<Map.Entry<Object, Object>> {
    private SafeIterableMap.Node next;

    EntryIterator(SafeIterableMap map) {
        this.next = map.head;
    }

    @Override
    public boolean hasNext() {
        return next != null;
    }

    @Override
    public Map.Entry<Object, Object> next() {
        if (next == null) {
            throw new NoSuchElementException();
        }
        SafeIterableMap.Node node = next;
        next = node.next;
        return node;
    }
}
