package app.feedview;

/** Whether page rules are still applied; PageEventTask turns it off after a few passes. */
public final class StatFlags {
    /**
     * Static, so it starts true again in each new process.
     */
    public static boolean enabled = true;
}
