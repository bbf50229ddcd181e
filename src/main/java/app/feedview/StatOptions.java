package app.feedview;

/** SDK settings; the collector address comes from the "stat.collector" property. */
public final class StatOptions {
    /**
     * Read once when the class loads; setting the property later has no effect, though the field
     * itself can be assigned.
     */
    public static volatile String collectorUrl = System.getProperty("stat.collector", "http://127.0.0.1:8796/stat");
    /** The app key sent as the header token; the package name when unset. */
    public static volatile String appKey;
    /** The app's own user id, sent in the header. */
    public static volatile String userId = "";
}
