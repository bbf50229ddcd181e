package common;

/** Stand-in for the media engine's Util helpers used here: null-safe equality. */
public final class Util {
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
