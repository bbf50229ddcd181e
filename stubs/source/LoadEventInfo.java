package source;

/** Stand-in for the media engine's description of one load: its task id and URI. */
public final class LoadEventInfo {
    public final long loadTaskId;
    public final String uri;

    public LoadEventInfo(long loadTaskId, String uri) {
        this.loadTaskId = loadTaskId;
        this.uri = uri;
    }
}
