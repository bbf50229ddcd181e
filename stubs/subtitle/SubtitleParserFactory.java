package subtitle;

import media.TrackFormat;

/** Stand-in for the media engine's subtitle parser factory. */
public interface SubtitleParserFactory {
    Object create(TrackFormat format);
}
