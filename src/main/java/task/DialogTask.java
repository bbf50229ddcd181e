package task;

import app.holder.ComponentHolder;

/** A step of the recycler dialog (ComponentHolder kind 26). */
public final class DialogTask {
    /**
     * The holder is not kept; a step holds no state.
     */
    public DialogTask(ComponentHolder holder) {
    }
}
