// Stand-in for the audio dispatcher's decoder event (shortened).
package A0;

public final class s_2 implements Runnable {
    private final A_2 dispatcher;
    private final B_2 counters;
    private final int kind;

    public s_2(A_2 dispatcher, B_2 counters, int kind) {
        this.dispatcher = dispatcher;
        this.counters = counters;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            dispatcher.c.onAudioEnabled(counters);
        } else {
            dispatcher.c.onAudioDisabled(counters);
        }
    }
}
