package analytics;

import android.media.metrics.LogSessionId;

/**
 * Stand-in for the media engine's holder of a player's metrics log session id.
 */
public final class LogSessionHolder {
    public final LogSessionId logSessionId;

    public LogSessionHolder(LogSessionId logSessionId) {
        this.logSessionId = logSessionId;
    }
}
