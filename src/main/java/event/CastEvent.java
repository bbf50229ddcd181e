package event;

import com.fenviro.android.tv.bean.Config;
import com.fenviro.android.tv.bean.History;

/**
 * A video cast to this device: the config it comes from and the history entry to play.
 */
public class CastEvent {
    /**
     * Both fields are set once and never change.
     */
    public final Config config;
    public final History history;

    public CastEvent(Config config, History history) {
        this.config = config;
        this.history = history;
    }
}
