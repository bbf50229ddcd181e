package app.tv;

/** The audio output's silence skipping state. */
public final class AudioOutput {

    public interface Listener {
        void onSilenceSkipped();
    }

    public final Listener listener;
    /**
     * Kept in microseconds; public and mutable, so every writer and reader shares this one field.
     */
    public long skippedSilenceUs;

    public AudioOutput(Listener listener) {
        this.listener = listener;
    }
}
