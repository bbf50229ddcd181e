package media;

/** Stand-in for the media engine's video size. */
public final class VideoDimensions {
    /**
     * Width and height are dropped here, unlike media3's VideoSize, which keeps them.
     */
    public VideoDimensions(int width, int height) {
    }
}
