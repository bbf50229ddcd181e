package app.feedview;

/** Counts the page-rule passes made so far. */
public final class SessionCounter {
    /**
     * Static, so it starts at 0 in each process.
     */
    public static int count;
}
