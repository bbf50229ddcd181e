package app.ui.focus;

import android.view.View;

/**
 * A toggle view: shown selected while focused, activated while active; pending marks a toggle
 * still waiting to be applied.
 */
public class ToggleController {
    public final View view;
    public boolean focused;
    public boolean pending;

    public ToggleController(View view) {
        this.view = view;
    }

    public void refresh() {
        view.setSelected(focused);
    }

    public void setActive(boolean active) {
        view.setActivated(active);
    }
}
