// Stand-in for AndroidX collection's LongSparseArray.
package collection;

/**
 * Stand-in for AndroidX collection's LongSparseArray: values by long key.
 */
public final class LongSparseArray<E> extends android.util.LongSparseArray<E> {
}
