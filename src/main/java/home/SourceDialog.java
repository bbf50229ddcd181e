/*
 * Lists the saved configs of the given type in a dialog built anew on each showDialog call. type
 * starts at 0 and must be set before showing.
 */
package home;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenviro.android.tv.bean.Config;

import listeners.ConfigListener;

/** The config choice (0 vod, 1 live), latest first; the choice goes to the ConfigListener. */
public class SourceDialog {
    public final Activity activity;
    public int type;
    public g.h dialog;

    public SourceDialog(Activity activity) {
        this.activity = activity;
    }

    public void showDialog() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        dialog = new a4.b_2(activity).g(root).create();
        // An empty list still shows the dialog, with no rows.
        for (Config config : Config.getAll(type)) {
            TextView row = new TextView(activity);
            row.setText(config.getName());
            row.setFocusable(true);
            row.setOnClickListener(v -> {
                // Dismisses first, then hands the config on; the activity must implement
                // ConfigListener or the cast throws.
                dialog.dismiss();
                ((ConfigListener) activity).onConfigSelected(config);
            });
            root.addView(row);
        }
        dialog.show();
    }
}
