package event;

/** Hears the steps of the API config load on the main thread. */
public interface EventDispatcher {

    void onStep(int step);

    void onSource(String name);

    /**
     * Gets the failure as a Throwable, not just a message.
     */
    void onError(Throwable error);
}
