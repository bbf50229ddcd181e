// Stand-in for a media track dialog's state: the chosen row's name and the dialog that shows it.
package selector;

import android.app.Dialog;

public final class DialogState {
    /** Holds the dialog. */
    public static final class Owner {
        public final Dialog dialog;

        public Owner(Dialog dialog) {
            this.dialog = dialog;
        }
    }

    public final Owner owner;
    public String selected;

    public DialogState(Owner owner) {
        this.owner = owner;
    }

    public void select(String name) {
        selected = name;
    }
}
