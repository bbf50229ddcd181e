package account;

/** Told when the user cancels. */
public interface CancelListener {
    /**
     * Takes no arguments, so the listener learns only that a cancel happened.
     */
    void cancel();
}
