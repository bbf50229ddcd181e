package media;

/** Stand-in for the media engine's media metadata (title and artist shown for an item). */
public final class MediaInfo {
    public final CharSequence title;
    public final CharSequence artist;

    public MediaInfo(CharSequence title, CharSequence artist) {
        this.title = title;
        this.artist = artist;
    }
}
