package tasks;

/** Stand-in for the media session's result receiver: given a pending result's value. */
public interface ResultCallback {
    void deliver(Object value);
}
