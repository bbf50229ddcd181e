package media;

/** Stand-in for the media engine's media metadata (title and artist shown for an item). */
public final class MediaInfo {
    /**
     * Title and artist are dropped here, unlike media3's MediaMetadata, which keeps them.
     */
    public MediaInfo(CharSequence title, CharSequence artist) {
    }
}
