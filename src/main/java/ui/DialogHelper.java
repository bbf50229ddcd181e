/*
 * Shows toast messages and keeps at most one static loading dialog, replaced on each show and
 * cleared on dismiss.
 */
package ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.fenviro.android.tv.App;

/**
 * Short messages as toasts, and the one loading dialog shown while something loads.
 */
public final class DialogHelper {
    private static ProgressDialog loading;

    public static void show(String text) {
        // Null or empty text shows nothing.
        if (text == null || text.isEmpty()) return;
        Toast.makeText(App.instance, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(Activity activity) {
        // The previous dialog is dismissed first, so only one is open and its reference is not
        // lost.
        dismiss();
        loading = new ProgressDialog(activity);
        loading.setCancelable(true);
        loading.show();
    }

    public static void dismiss() {
        if (loading != null && loading.isShowing()) loading.dismiss();
        // The field is cleared even when the dialog is no longer showing, so it stops holding the
        // activity it was made with.
        loading = null;
    }
}
