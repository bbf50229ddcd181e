// Stand-in for AndroidX collection's LongSparseArray: values by long key.
package collection;

public final class LongSparseArray<E> extends android.util.LongSparseArray<E> {
}
