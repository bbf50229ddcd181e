package app.feedview;

/** The crawler switch ("sv"): closed, visible share (percent) and shortest exposure (ms). */
public final class SwitchConfig {
    public static final SwitchConfig instance = new SwitchConfig();
    /**
     * Open by default, so crawling runs before the config arrives.
     */
    public boolean closed;
    /**
     * 50 means half of the view must be visible, until the config sets another share.
     */
    public float area = 50f;
    public long duration = 1000L;
}
