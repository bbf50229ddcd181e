package subtitle;

import extractor.StreamExtractor;
import media.TrackFormat;

/** Stand-in for the media engine's extractor of a plain subtitle file. */
public final class SubtitleStreamExtractor implements StreamExtractor {
    public final Object parser;
    public final TrackFormat format;

    public SubtitleStreamExtractor(Object parser, TrackFormat format) {
        this.parser = parser;
        this.format = format;
    }
}
