package app.ui.focus;

import android.view.View;

/** A toggle view: selected while focused, activated while active. */
public class ToggleController {
    public final View view;
    public boolean focused;
    public boolean pending;

    public ToggleController(View view) {
        this.view = view;
    }

    /**
     * Selected follows the focused field, not live focus, so set focused before calling.
     */
    public void refresh() {
        view.setSelected(focused);
    }

    public void setActive(boolean active) {
        view.setActivated(active);
    }
}
