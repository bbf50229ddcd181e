package extractor;

/** Stand-in for the FLAC stream info the seeker needs: sample rate and total sample count. */
public final class FlacInfo {
    public final int sampleRate;
    public final long totalSamples;

    public FlacInfo(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
