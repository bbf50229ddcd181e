package subtitle;

import extractor.StreamExtractor;

/** Stand-in for the media engine's wrapper that transcodes the subtitles of another extractor. */
public final class TranscodingStreamExtractor implements StreamExtractor {
    public final StreamExtractor delegate;
    public final SubtitleParserFactory parserFactory;

    public TranscodingStreamExtractor(StreamExtractor delegate, SubtitleParserFactory parserFactory) {
        this.delegate = delegate;
        this.parserFactory = parserFactory;
    }

    @Override
    public StreamExtractor getUnderlying() {
        return delegate.getUnderlying();
    }
}
