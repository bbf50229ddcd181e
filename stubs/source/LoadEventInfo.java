package source;

/** Stand-in for the media engine's description of one load: its task id and URI. */
public final class LoadEventInfo {
    public LoadEventInfo(long loadTaskId, String uri) {
    }
}
