// Stand-in for Kotlin's null checks of platform-typed expressions.
package checks;

public final class NullChecks {
    /** Throws a NullPointerException naming the expression when its value is null. */
    public static void checkValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
