package chunk;

import extractor.StreamExtractor;
import media.TrackFormat;

/** Stand-in for the media engine's bundled chunk extractor: one extractor for one track of a chunk. */
public final class MediaChunkExtractor {
    public final StreamExtractor extractor;
    public final int trackType;
    public final TrackFormat format;

    public MediaChunkExtractor(StreamExtractor extractor, int trackType, TrackFormat format) {
        this.extractor = extractor;
        this.trackType = trackType;
        this.format = format;
    }
}
