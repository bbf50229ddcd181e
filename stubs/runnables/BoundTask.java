package runnables;

import android.app.Application;

import compat.RecreationCallbacks;

/** Stand-in for AndroidX core's recreation steps posted to the main thread. */
public final class BoundTask implements Runnable {
    private final Object first;
    private final Object second;
    private final int kind;

    public BoundTask(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((RecreationCallbacks) first).currentlyRecreatingToken = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((RecreationCallbacks) second);
        }
    }
}
