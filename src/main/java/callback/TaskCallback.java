/*
 * Config load callback whose success posts a RefreshEvent carrying its own kind on the default
 * EventBus, but only when kind is 25. Every other kind does nothing on success.
 */
package callback;

import config.Callback;
import event.RefreshEvent;

import org.greenrobot.eventbus.EventBus;

/** A config load callback chosen by kind. */
public class TaskCallback extends Callback {

    public final int kind;

    public TaskCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void success() {
        if (kind == 25) EventBus.getDefault().post(new RefreshEvent(kind));
    }
}
