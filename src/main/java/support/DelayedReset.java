package support;

import com.fenviro.android.tv.ui.activity.HomeActivity;

/**
 * Run a while after a long back press: lets the next back press leave again.
 */
public final class DelayedReset implements Runnable {
    public final HomeActivity activity;

    /**
     * kind is not kept.
     */
    public DelayedReset(HomeActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Clears the flag that the long press set, so the next back press can leave.
        activity.longPressHandled = false;
    }
}
