package U1;

/** Stand-in for Guava's Objects helper (shortened): i is null-safe equality. */
public final class a_2 {
    public static boolean i(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
