package tasks;

/** Stand-in for a settable future (concurrent-futures' ResolvableFuture): set once. */
public final class ResultFuture {
    private boolean done;

    public synchronized boolean set(Object newValue) {
        if (done) {
            return false;
        }
        done = true;
        return true;
    }
}
