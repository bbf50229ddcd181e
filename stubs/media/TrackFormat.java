package media;

/** Stand-in for the media engine's track format. */
public final class TrackFormat {
    public final String mimeType;
    public final String sampleMimeType;
    public final String codecs;
    public final int width;
    public final int height;

    public TrackFormat(String mimeType, String sampleMimeType, String codecs, int width, int height) {
        this.mimeType = mimeType;
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
        this.width = width;
        this.height = height;
    }
}
