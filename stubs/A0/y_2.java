// Stand-in for the audio dispatcher's underrun event (shortened).
package A0;

public final class y_2 implements Runnable {
    private final A_2 dispatcher;
    private final int bufferSize;
    private final long bufferSizeMs;
    private final long elapsedSinceLastFeedMs;

    public y_2(A_2 dispatcher, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs, int kind) {
        this.dispatcher = dispatcher;
        this.bufferSize = bufferSize;
        this.bufferSizeMs = bufferSizeMs;
        this.elapsedSinceLastFeedMs = elapsedSinceLastFeedMs;
    }

    @Override
    public void run() {
        dispatcher.c.onAudioUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
    }
}
