// Stand-in for AndroidX collection's ArrayMap: a map keeping insertion order.
package collection;

import java.util.LinkedHashMap;

/**
 * Iteration follows insertion order here, unlike AndroidX ArrayMap, which orders by key hash.
 */
public final class ArrayMap<K, V> extends LinkedHashMap<K, V> {
}
