package playback;

/**
 * Stand-in for media3's video surface listener of a spherical view: the player whose video
 * output follows the view's surface.
 */
public class SurfaceListener {

    /** Where video is drawn; null detaches it. */
    public interface VideoOutputTarget {
        void setVideoOutput(Object output);
    }

    public final VideoOutputTarget player;

    public SurfaceListener(VideoOutputTarget player) {
        this.player = player;
    }
}
