/*
 * Delivers a stored RequestResult to the listener held in a TaskState when run, choosing which
 * listener callback by type.
 */
package app.async;

import results.RequestResult;

public final class CallbackTask implements Runnable
{
    public final int type;
    public final RequestResult callback;
    public final TaskState state;

    public CallbackTask(TaskState state, RequestResult callback, int type)
    {
        this.type = type;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        // Type 0 reports progress; type 1 and any other value report a final result.
        switch (type)
        {
            case 0:
                state.listener.onProgress(callback);
                return;

            case 1:
                state.listener.onResult(callback);
                return;

            default:
                state.listener.onResult(callback);
                return;
        }
    }
}
