// Stand-in for AndroidX's DialogFragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

/** Shows dialog p0; a posted dismiss runs listener h0, and the fragment then counts as dismissed. */
public class l_2 extends Fragment {
    public Dialog p0;
    public boolean dismissed;
    public final DialogInterface.OnDismissListener h0 = dialog -> {
        if (p0 != null) {
            onDismiss(p0);
        }
    };

    public void onDismiss(DialogInterface dialog) {
        dismissed = true;
    }
}
