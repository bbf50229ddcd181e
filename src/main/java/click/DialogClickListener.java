/*
 * Handles one exit dialog button. It always dismisses the Dialog in holder.secondary first. Only
 * kind 0 then runs the Runnable in holder.primary; any other kind just closes the dialog.
 */
package click;

import android.app.Dialog;
import android.view.View;

import app.holder.ComponentHolder;

/** The exit dialog's buttons (kind 16): 0 runs the exit action, 1 cancels. */
public final class DialogClickListener implements View.OnClickListener {
    public final ComponentHolder holder;
    public final int kind;

    public DialogClickListener(ComponentHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((Dialog) holder.secondary).dismiss();
        if (kind == 0) ((Runnable) holder.primary).run();
    }
}
