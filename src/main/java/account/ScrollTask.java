package account;

import app.ui.common.MultiModeAdapter;
import databinding.DialogListBinding;

/** Scrolls a list dialog to its adapter's selected row once the list is shown. */
public final class ScrollTask {
    /**
     * Holds the list dialog's views and the adapter whose selected row is the scroll target.
     */
    public final DialogListBinding binding;
    public final MultiModeAdapter adapter;

    public ScrollTask(DialogListBinding binding, MultiModeAdapter adapter) {
        this.binding = binding;
        this.adapter = adapter;
    }
}
