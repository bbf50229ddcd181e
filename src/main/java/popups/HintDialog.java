package popups;

import android.widget.TextView;

import base.BaseDialog;

/** A popup with a hint line, shown while a permission is missing. */
public class HintDialog extends BaseDialog {
    public final Binding binding;

    public HintDialog(TextView hint) {
        // The binding holds the given view itself, so setting its text changes that view.
        this.binding = new Binding(hint);
    }

    public static final class Binding {
        public final TextView hint;

        public Binding(TextView hint) {
            this.hint = hint;
        }
    }
}
