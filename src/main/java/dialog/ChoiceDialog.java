/*
 * Builds a dialog with one focusable row per site of the shared vod config, and marks the home
 * site's row as selected.
 */
package dialog;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.home2.DialogBinding;

import com.fenviro.android.tv.bean.Site;

import config.ConfigHub;

import sites.SiteListener;

/** The site choice (kind 2): a row per site; the choice goes to the SiteListener activity. */
public class ChoiceDialog {
    public final DialogBinding binding;
    public final g.h dialog;

    public ChoiceDialog(Activity activity, int kind) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setVisibility(android.view.View.GONE);
        this.binding = new DialogBinding(root);
        this.dialog = new a4.b_2(activity).g(root).create();
        // Rows are built once here, so sites loaded later show only in a new ChoiceDialog.
        for (Site site : ConfigHub.vod.getSites()) {
            TextView row = new TextView(activity);
            row.setText(site.getName());
            row.setFocusable(true);
            row.setSelected(site.equals(ConfigHub.vod.getHome()));
            row.setOnClickListener(v -> {
                // The click dismisses first, then hands the site on; the activity must implement
                // SiteListener or the cast throws.
                dialog.dismiss();
                ((SiteListener) activity).onSiteSelected(site);
            });
            root.addView(row);
        }
    }

    public void show() {
        dialog.show();
    }
}
