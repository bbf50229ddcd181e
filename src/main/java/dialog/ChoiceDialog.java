package dialog;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.home2.DialogBinding;

import com.fenviro.android.tv.bean.Site;

import config.ConfigHub;

import sites.SiteListener;

/**
 * The site choice (kind 2): one row per site of the vod config; a chosen site goes to the
 * activity, which must be a SiteListener. The rows' root stays hidden until the caller shows it.
 */
public class ChoiceDialog {
    public final Activity activity;
    public final int kind;
    public final Object binding;
    public final g.h dialog;

    public ChoiceDialog(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setVisibility(android.view.View.GONE);
        this.binding = new DialogBinding(root);
        this.dialog = new a4.b_2(activity).g(root).create();
        for (Site site : ConfigHub.vod.getSites()) {
            TextView row = new TextView(activity);
            row.setText(site.getName());
            row.setFocusable(true);
            row.setSelected(site.equals(ConfigHub.vod.getHome()));
            row.setOnClickListener(v -> {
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
