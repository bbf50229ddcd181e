package dialog;

import android.app.Dialog;
import android.widget.ListView;

/** A dialog showing a list, with the position of its current item. */
public final class ListDialog {
    public final Dialog dialog;
    public final ListView listView;
    /**
     * Index of the current item, fixed when the dialog is made.
     */
    public final int position;

    public ListDialog(Dialog dialog, ListView listView, int position) {
        this.dialog = dialog;
        this.listView = listView;
        this.position = position;
    }
}
