package extractor;

/** Stand-in for the media engine's extractor: a wrapper reports the extractor it wraps. */
public interface StreamExtractor {
    default StreamExtractor getUnderlying() {
        return this;
    }
}
