// Stand-in for AndroidX collection's ArrayMap.
package collection;

import java.util.LinkedHashMap;

/**
 * Stand-in for AndroidX collection's ArrayMap: a map keeping insertion order.
 */
public final class ArrayMap<K, V> extends LinkedHashMap<K, V> {
}
