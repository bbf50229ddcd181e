package tasks;

import java.util.concurrent.CompletableFuture;

/** Stand-in for a settable future (concurrent-futures' ResolvableFuture): set once. */
public final class ResultFuture extends CompletableFuture<Object> {

    public boolean set(Object newValue) {
        return complete(newValue);
    }
}
