/*
 * Holds the exit dialog's views as passed in: the root, a contact line, an ad image and a QR code,
 * a tip and a hint, and two button texts; getRoot returns the root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The exit dialog's views (layout dialog_exit).
 */
public final class DialogExitBinding implements V1.a_2 {
    public final LinearLayout root;
    public final TextView contact;
    public final ImageView adImage;
    public final ImageView qrCode;
    public final TextView tip;
    public final TextView hint;
    public final TextView firstButton;
    public final TextView secondButton;

    /**
     * Several parameters share TextView, so their order must match the fields or views swap
     * without any error.
     */
    public DialogExitBinding(LinearLayout root, TextView contact, ImageView adImage, ImageView qrCode, TextView tip, TextView hint,
            TextView firstButton, TextView secondButton) {
        this.root = root;
        this.contact = contact;
        this.adImage = adImage;
        this.qrCode = qrCode;
        this.tip = tip;
        this.hint = hint;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
