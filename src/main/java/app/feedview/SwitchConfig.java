package app.feedview;

/**
 * The server's switch for the view crawler ("sv"): whether crawling is closed, the share of a
 * view (percent) that must be visible to count, and the shortest exposure in ms.
 */
public final class SwitchConfig {
    public static final SwitchConfig instance = new SwitchConfig();
    public boolean closed;
    public float area = 50f;
    public long duration = 1000L;
}
