package g;

import android.app.Dialog;
import android.content.Context;

/** Stand-in for AppCompat's AlertDialog (shortened), as a platform dialog. */
public class h extends Dialog {
    public h(Context context) {
        super(context);
    }
}
