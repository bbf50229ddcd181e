/*
 * Copies a player session's metrics log session onto an AudioTrack. The platform's
 * LOG_SESSION_ID_NONE placeholder is skipped, so the track's own log session stays untouched.
 */
package app.tv;

import android.media.AudioTrack;
import android.media.metrics.LogSessionId;

import analytics.LogSessionHolder;
import analytics.PlayerSessionId;

public abstract class AudioTrackLogHelper {
    public static void applyLogSessionId(AudioTrack track, PlayerSessionId playerId) {
        LogSessionHolder holder = playerId.session;
        LogSessionId logSessionId = holder.logSessionId;
        if (!logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE)) {
            track.setLogSessionId(logSessionId);
        }
    }
}
