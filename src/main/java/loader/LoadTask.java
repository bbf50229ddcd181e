package loader;

import java.util.concurrent.Callable;

/** A load run where it is executed: its result, or the error it threw, goes to the callback. */
public final class LoadTask {

    public interface Callback {
        void onLoaded(Object result);

        void onError(Throwable error);
    }

    private final Callable<?> load;
    private final Callback callback;

    public LoadTask(Callable<?> load, Callback callback) {
        this.load = load;
        this.callback = callback;
    }

    /**
     * Runs on the caller's thread; onLoaded is outside the try, so an exception from the callback
     * propagates and never reaches onError.
     */
    public void execute() {
        Object result;
        try {
            result = load.call();
        } catch (Throwable e) {
            callback.onError(e);
            return;
        }
        callback.onLoaded(result);
    }
}
