package task;

import app.holder.ComponentHolder;

/**
 * A step of the recycler dialog (ComponentHolder kind 26) kept with the dialog it belongs to.
 */
public final class DialogTask {
    public final ComponentHolder holder;

    public DialogTask(ComponentHolder holder) {
        this.holder = holder;
    }
}
