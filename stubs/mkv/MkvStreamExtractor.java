package mkv;

import extractor.StreamExtractor;
import subtitle.SubtitleParserFactory;

/** Stand-in for the media engine's Matroska/WebM extractor. */
public final class MkvStreamExtractor implements StreamExtractor {
    public final int flags;
    public final SubtitleParserFactory parserFactory;

    public MkvStreamExtractor(int flags, SubtitleParserFactory parserFactory) {
        this.flags = flags;
        this.parserFactory = parserFactory;
    }
}
