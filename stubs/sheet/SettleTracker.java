// Stand-in for the bottom sheet's settling tracker.
package sheet;

import android.view.View;

/** Posts its settle task (aiming for targetState) on the sheet's next animation frame, at most once at a time. */
public final class SettleTracker {
    public final Object behavior;
    public final View sheet;
    public int targetState;
    public boolean posted;
    /** The task run each frame; it clears posted and schedules again while settling goes on. */
    public Runnable settleTask;

    public SettleTracker(Object behavior, View sheet) {
        this.behavior = behavior;
        this.sheet = sheet;
    }

    public void schedule(int state) {
        targetState = state;
        if (!posted && settleTask != null) {
            sheet.postOnAnimation(settleTask);
            posted = true;
        }
    }
}
