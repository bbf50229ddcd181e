// Stand-in for AndroidX's safe iterable map: a linked map in insertion order.
package iteration;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class SafeIterableMap implements Iterable<Map.Entry<Object, Object>> {
    static final class Node extends AbstractMap.SimpleEntry<Object, Object> {
        Node next;

        Node(Object key, Object value) {
            super(key, value);
        }
    }

    Node head;
    private Node tail;

    /** Adds the value unless the key is present; returns the value already held, or null. */
    public Object putIfAbsent(Object key, Object value) {
        for (Node n = head; n != null; n = n.next) {
            if (n.getKey().equals(key)) {
                return n.getValue();
            }
        }
        Node node = new Node(key, value);
        if (tail == null) {
            head = node;
        } else {
            tail.next = node;
        }
        tail = node;
        return null;
    }

    @Override
    public Iterator<Map.Entry<Object, Object>> iterator() {
        return new EntryIterator(this);
    }
}
