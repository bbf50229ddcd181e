package app.ui.focus;

import android.view.View;

/**
 * Keeps a view's selected state in step with its focus.
 */
public class FocusController {
    public final View view;

    public FocusController(View view) {
        this.view = view;
    }

    /**
     * True when the view or any descendant holds focus; applyState can then mirror it into
     * selected.
     */
    public boolean computeState() {
        return view.hasFocus();
    }

    public void applyState(boolean selected) {
        view.setSelected(selected);
    }
}
