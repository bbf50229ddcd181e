package collect;

import java.util.List;
import java.util.NoSuchElementException;

/** Stand-in for the collection library's list helpers (first with a default, last). */
public final class ListUtil {
    public static Object firstOrDefault(List<?> list, Object defaultValue) {
        return list.isEmpty() ? defaultValue : list.get(0);
    }

    public static Object last(List<?> list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException();
        }
        return list.get(list.size() - 1);
    }
}
