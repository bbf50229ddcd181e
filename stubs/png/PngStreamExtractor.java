package png;

import extractor.StreamExtractor;

/** Stand-in for the media engine's PNG image extractor. */
public final class PngStreamExtractor implements StreamExtractor {
    public final int flags;

    public PngStreamExtractor(int flags) {
        this.flags = flags;
    }
}
