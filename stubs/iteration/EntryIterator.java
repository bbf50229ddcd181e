// Stand-in for AndroidX's safe map iterator: a SafeIterableMap's entries in insertion order.
package iteration;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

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
        // Throws past the end; AndroidX's iterator returns null there instead.
        if (next == null) {
            throw new NoSuchElementException();
        }
        SafeIterableMap.Node node = next;
        next = node.next;
        return node;
    }
}
