package app.async;

import results.RequestResult;

/**
 * One request of a background task, with the listener that hears its progress and its result.
 */
public abstract class TaskState {
    /**
     * Hears a task's progress and its result.
     */
    public interface Listener {
        void onProgress(RequestResult progress);

        void onResult(RequestResult result);
    }

    /**
     * The request is untyped; each subclass decides what it holds.
     */
    public final Object request;
    public final Listener listener;

    protected TaskState(Object request, Listener listener) {
        this.request = request;
        this.listener = listener;
    }

    /**
     * Does the work and may throw. finish is declared as a separate step.
     */
    public abstract void execute() throws Exception;

    public abstract void finish();
}
