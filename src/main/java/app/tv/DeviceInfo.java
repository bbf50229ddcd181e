package app.tv;

import android.media.AudioDeviceInfo;

/**
 * The audio device that playback prefers.
 */
public final class DeviceInfo {
    /**
     * Stored as passed; the constructor does not check it for null.
     */
    public final AudioDeviceInfo device;

    public DeviceInfo(AudioDeviceInfo device) {
        this.device = device;
    }
}
