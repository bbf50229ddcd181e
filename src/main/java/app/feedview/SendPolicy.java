package app.feedview;

/** Counts the payloads the sender delivered. */
public final class SendPolicy {
    public static final SendPolicy instance = new SendPolicy();
    /**
     * Incremented by EventSender.sendStored on the sender thread.
     */
    public volatile int count;
}
