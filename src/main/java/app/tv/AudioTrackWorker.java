/*
 * Flushes and then releases the held AudioTrack in process(). The released condition is opened in
 * a finally block, so a thread blocked on it wakes even when flush or release throws.
 */
package app.tv;

import android.media.AudioTrack;
import android.os.ConditionVariable;

/** Releases an audio track off the playback thread. */
public final class AudioTrackWorker {
    public final AudioTrack track;
    public final ConditionVariable released = new ConditionVariable();

    public AudioTrackWorker(AudioTrack track) {
        this.track = track;
    }

    public void process() {
        try {
            track.flush();
            track.release();
        } finally {
            released.open();
        }
    }
}
