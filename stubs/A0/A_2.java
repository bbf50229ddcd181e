// Stand-in for the media engine's audio renderer event dispatcher (shortened).
package A0;

import android.os.Handler;

public final class A_2 {
    public final Handler b;
    public final Listener c;

    public A_2(Handler handler, Listener listener) {
        this.b = handler;
        this.c = listener;
    }

    public interface Listener {
        void onAudioEnabled(B_2 counters);

        void onAudioDisabled(B_2 counters);

        void onAudioPositionAdvancing(long playoutStartSystemTimeMs);

        void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled);

        void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

        void onAudioSinkError(Exception error);

        void onAudioCodecError(Exception error);
    }
}
