package app.tv;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

/**
 * Calls on AudioTrack that only newer platforms have.
 */
public final class AudioTrackApi {
    /**
     * AudioTrack.setPreferredDevice exists only from API level 23, so this must not run on older
     * platforms.
     */
    public static void setPreferredDevice(AudioTrack track, AudioDeviceInfo device) {
        track.setPreferredDevice(device);
    }
}
