package collections;

/** Stand-in for the collection library's argument checks. */
public final class Checks {
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
