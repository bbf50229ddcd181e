// Stand-in for the audio dispatcher's skip-silence event (shortened).
package A0;

public final class z_2 implements Runnable {
    private final A_2 dispatcher;
    private final boolean skipSilenceEnabled;

    public z_2(A_2 dispatcher, boolean skipSilenceEnabled) {
        this.dispatcher = dispatcher;
        this.skipSilenceEnabled = skipSilenceEnabled;
    }

    @Override
    public void run() {
        dispatcher.c.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }
}
