// Stand-in for the audio dispatcher's position-advancing event (shortened).
package A0;

public final class x_2 implements Runnable {
    private final A_2 dispatcher;
    private final long playoutStartSystemTimeMs;

    public x_2(A_2 dispatcher, long playoutStartSystemTimeMs, int kind) {
        this.dispatcher = dispatcher;
        this.playoutStartSystemTimeMs = playoutStartSystemTimeMs;
    }

    @Override
    public void run() {
        dispatcher.c.onAudioPositionAdvancing(playoutStartSystemTimeMs);
    }
}
