package androidx.activity;

import android.app.Activity;

/** Stand-in for AndroidX's ComponentActivity, the activity base. */
public class k_2 extends Activity {
    /** The back fallback: the platform's own back handling, whatever the activity overrides. */
    public static void u(k_2 activity) {
        activity.platformBack();
    }

    private void platformBack() {
        super.onBackPressed();
    }
}
