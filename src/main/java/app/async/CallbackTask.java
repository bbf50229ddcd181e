package app.async;

import results.CardViewBinding;

/**
 * Passes the callback to the state's listener: type 0 as progress, every other type as a result.
 */
public final class CallbackTask implements Runnable
{
    public final int type;
    public final CardViewBinding callback;
    public final TaskState state;

    public CallbackTask(TaskState state, CardViewBinding callback, int type)
    {
        this.type = type;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        // Type 1 and any unknown type take the same path, onResult.
        switch (type)
        {
            case 0:
                TaskState state = this.state;
                CardViewBinding callback = this.callback;
                state.listener.onProgress(callback);
                state.listener.getClass();
                return;

            case 1:
                state = this.state;
                callback = this.callback;
                state.listener.onResult(callback);
                state.listener.getClass();
                return;

            default:
                state = this.state;
                callback = this.callback;
                state.listener.onResult(callback);
                state.listener.getClass();
                return;
        }
    }
}
