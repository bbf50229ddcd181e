package media;

/** Stand-in for the media engine's track group: formats of one content offered in several forms. */
public final class TrackGroupInfo {
    public final int length;
    private final TrackFormat[] formats;

    /**
     * An empty array is accepted here; media3's TrackGroup rejects one.
     */
    public TrackGroupInfo(TrackFormat... formats) {
        this.formats = formats;
        this.length = formats.length;
    }

    public TrackFormat getFormat(int index) {
        return formats[index];
    }
}
