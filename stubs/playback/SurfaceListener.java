package playback;

/** Stand-in for media3's spherical view surface listener: the player its video follows. */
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
