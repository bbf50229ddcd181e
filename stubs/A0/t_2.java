// Stand-in for the audio dispatcher's error event (shortened).
package A0;

public final class t_2 implements Runnable {
    private final A_2 dispatcher;
    private final Exception error;
    private final int kind;

    public t_2(A_2 dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            dispatcher.c.onAudioSinkError(error);
        } else {
            dispatcher.c.onAudioCodecError(error);
        }
    }
}
