package u4;

import java.util.Collection;

/** Stand-in for Guava's ImmutableList (shortened): b is the empty list, j copies a collection. */
public abstract class J_2 extends H {
    public static final J_2 b = h0_2.e;

    public static J_2 j(Collection<?> items) {
        // Null elements are copied here; Guava's copyOf throws on a null element.
        return items instanceof J_2 ? (J_2) items : new h0_2(items.toArray());
    }
}
