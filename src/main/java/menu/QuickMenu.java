package menu;

import android.app.Activity;

import app.holder.ComponentHolder;

import databinding.DialogListBinding;

/**
 * The home quick menu: the menu dialog (ComponentHolder kind 29) opened at entry index.
 */
public class QuickMenu {
    public final ComponentHolder menu;
    public int index;

    public QuickMenu(Activity activity) {
        menu = new ComponentHolder(activity, 29);
    }

    /**
     * Shows the dialog first, then scrolls its list to the saved index.
     */
    public void show() {
        menu.show();
        ((DialogListBinding) menu.tertiary).list.scrollToPosition(index);
    }
}
