package player;

import master.flame.danmaku.ui.widget.DanmakuView;
import screens.PlayerScreenListener;

/** The app's player: the engine that plays and the danmaku view drawn over it, if any. */
public class PlayerManager implements PlayerScreenListener {
    public interface Engine {
        boolean isPlaying();

        long getCurrentPosition();
    }

    private final Engine engine;
    /**
     * Null when no danmaku view is attached.
     */
    public DanmakuView danmaku;
    /**
     * Starts true; only onControlsTimeout clears it here.
     */
    public boolean controlsVisible = true;

    public PlayerManager(Engine engine) {
        this.engine = engine;
    }

    public void setSub(com.fenviro.android.tv.bean.Sub sub) {
    }

    @Override
    public void onControlsTimeout() {
        controlsVisible = false;
    }

    /**
     * Both read straight from the engine; nothing is cached.
     */
    public boolean isPlaying() {
        return engine.isPlaying();
    }

    public long getPosition() {
        return engine.getCurrentPosition();
    }
}
