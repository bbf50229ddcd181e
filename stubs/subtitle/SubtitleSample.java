package subtitle;

/** Stand-in for the subtitle extractor's encoded sample: encoded cues and their start time. */
public final class SubtitleSample {
    public final long timeUs;
    public final byte[] data;

    public SubtitleSample(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
