package mp4;

import java.util.List;

import extractor.StreamExtractor;
import extractor.TrackSink;
import subtitle.SubtitleParserFactory;

/** Stand-in for the media engine's fragmented MP4 extractor. */
public final class FragmentedStreamExtractor implements StreamExtractor {
    public final SubtitleParserFactory parserFactory;
    public final int flags;
    public final Object timestampAdjuster;
    public final Object sideloadedTrack;
    public final List captionFormats;
    public final TrackSink emsgOutput;

    public FragmentedStreamExtractor(SubtitleParserFactory parserFactory, int flags, Object timestampAdjuster,
            Object sideloadedTrack, List captionFormats, TrackSink emsgOutput) {
        this.parserFactory = parserFactory;
        this.flags = flags;
        this.timestampAdjuster = timestampAdjuster;
        this.sideloadedTrack = sideloadedTrack;
        this.captionFormats = captionFormats;
        this.emsgOutput = emsgOutput;
    }
}
