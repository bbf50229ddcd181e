package assertions;

/** Stand-in for the media engine's assertion helpers. */
public final class Checks {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
