package jpeg;

import extractor.StreamExtractor;

/** Stand-in for the media engine's JPEG image extractor. */
public final class JpegStreamExtractor implements StreamExtractor {
    public final int flags;

    public JpegStreamExtractor(int flags) {
        this.flags = flags;
    }
}
