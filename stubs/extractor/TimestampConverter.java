package extractor;

/** Stand-in for the binary-search seeker's converter from a time to the stream's own unit. */
public interface TimestampConverter {
    long timeUsToTargetTime(long timeUs);
}
