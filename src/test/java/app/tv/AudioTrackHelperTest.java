/*
 * Exercises two static helpers against Android AudioTrack objects under Robolectric:
 * AudioTrackHelper.setPreferredDevice, which hands the device inside a DeviceInfo, or null, on to
 * the track, and AudioTrackLogHelper.applyLogSessionId, which copies a log session id from a
 * PlayerSessionId onto the track. A recording subclass captures the preferred device instead of
 * routing audio, and a builder-made track lets the real getLogSessionId be read back after each
 * call.
 */
package app.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.media.metrics.LogSessionId;

import analytics.LogSessionHolder;
import analytics.PlayerSessionId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.AudioDeviceInfoBuilder;

@RunWith(RobolectricTestRunner.class)
public class AudioTrackHelperTest {
    /**
     * Builds a 44.1 kHz stereo 16-bit track with a 4096-byte buffer; each call makes a new track,
     * so tests share no state.
     */
    private static AudioTrack track() {
        return new AudioTrack.Builder()
                .setAudioFormat(new AudioFormat.Builder().setSampleRate(44100)
                        .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT).build())
                .setBufferSizeInBytes(4096).build();
    }

    /**
     * Keeps the last device passed to setPreferredDevice and reports success, so the test can see
     * whether a device or null arrived.
     */
    static final class Recording extends AudioTrack {
        AudioDeviceInfo preferred;

        Recording() {
            super(android.media.AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO,
                    AudioFormat.ENCODING_PCM_16BIT, 4096, AudioTrack.MODE_STREAM);
        }

        @Override
        public boolean setPreferredDevice(AudioDeviceInfo device) {
            preferred = device;
            return true;
        }
    }

    @Test
    public void preferredDeviceSetAndCleared() {
        Recording track = new Recording();
        AudioDeviceInfo device = AudioDeviceInfoBuilder.newBuilder()
                .setType(AudioDeviceInfo.TYPE_HDMI).build();
        // The helper must unwrap DeviceInfo and pass the very same AudioDeviceInfo on.
        AudioTrackHelper.setPreferredDevice(track, new DeviceInfo(device));
        assertEquals(device, track.preferred);
        // A null wrapper must reach the track as null, clearing the earlier choice.
        AudioTrackHelper.setPreferredDevice(track, null);
        assertNull(track.preferred);
    }

    @Test
    public void onlyRealLogSessionIdIsApplied() {
        AudioTrack track = track();
        // A holder wrapping LOG_SESSION_ID_NONE leaves the track at NONE; only the real id "abc"
        // shows up on the track afterwards.
        AudioTrackLogHelper.applyLogSessionId(track,
                new PlayerSessionId(new LogSessionHolder(LogSessionId.LOG_SESSION_ID_NONE)));
        assertEquals(LogSessionId.LOG_SESSION_ID_NONE, track.getLogSessionId());
        LogSessionId id = new LogSessionId("abc");
        AudioTrackLogHelper.applyLogSessionId(track, new PlayerSessionId(new LogSessionHolder(id)));
        assertEquals(id, track.getLogSessionId());
    }
}
