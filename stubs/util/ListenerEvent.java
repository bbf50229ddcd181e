package util;

/** Stand-in for the media engine's listener-set event: one call made on each listener. */
public interface ListenerEvent {
    void invoke(Object listener);
}
