package base;

import android.app.Dialog;

/** Base of the app's popups: holds the shown dialog and closes it. */
public abstract class BaseDialog {
    public Dialog dialog;

    public void dismiss() {
        // Does nothing while no dialog has been set.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
