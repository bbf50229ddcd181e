// Stand-in for Guava's Lists.partition, argument order as the callers use it.
package common;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {
    public static <T> List<List<T>> partition(int size, List<T> list) {
        if (size <= 0) throw new IllegalArgumentException("size " + size);
        List<List<T>> parts = new ArrayList<>();
        for (int i = 0; i < list.size(); i += size) parts.add(list.subList(i, Math.min(i + size, list.size())));
        return parts;
    }
}
