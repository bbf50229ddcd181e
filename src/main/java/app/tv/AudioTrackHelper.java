/*
 * Sets an AudioTrack's preferred output device from a DeviceInfo, passing null when none is given.
 */
package app.tv;

import android.media.AudioTrack;

public abstract class AudioTrackHelper {
    public static void setPreferredDevice(AudioTrack track, DeviceInfo info) {
        AudioTrackApi.setPreferredDevice(track, info == null ? null : info.device);
    }
}
