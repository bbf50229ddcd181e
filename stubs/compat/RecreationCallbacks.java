package compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Stand-in for AndroidX core's recreation lifecycle check. */
public final class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object currentlyRecreatingToken;
    private Activity activity;
    private final int recreatingHashCode;
    private boolean starting;
    private boolean destroyed;
    private boolean stopQueued;

    public RecreationCallbacks(Activity activity) {
        this.activity = activity;
        this.recreatingHashCode = activity.hashCode();
    }

    @Override
    public void onActivityStarted(Activity started) {
        if (activity == started) {
            starting = true;
        }
    }

    @Override
    public void onActivityPaused(Activity paused) {
        if (destroyed && !stopQueued && !starting
                && ActivityRecreator.queueOnStop(currentlyRecreatingToken, recreatingHashCode, paused)) {
            stopQueued = true;
            currentlyRecreatingToken = null;
        }
    }

    @Override
    public void onActivityDestroyed(Activity gone) {
        if (activity == gone) {
            activity = null;
            destroyed = true;
        }
    }

    @Override
    public void onActivityCreated(Activity created, Bundle state) {
    }

    @Override
    public void onActivityResumed(Activity resumed) {
    }

    @Override
    public void onActivityStopped(Activity stopped) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity saved, Bundle state) {
    }
}
