/*
 * Collects a message and up to three button settings, then builds an AlertDialog from them. Each
 * setter replaces that button's text and listener and returns this for chaining. show reads
 * params.message and the buttons at call time, so each call builds a new dialog.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * A message with up to three buttons; params holds what the dialog shows.
 */
public class MessageDialog {

    /** What the dialog shows. */
    public static final class Params {
        public CharSequence message;
    }

    public final Activity activity;
    public final Params params = new Params();
    /**
     * Text ids are string resource ids handed to the builder.
     */
    private int positiveText;
    private DialogInterface.OnClickListener positive;
    private int negativeText;
    private DialogInterface.OnClickListener negative;
    private int neutralText;
    private DialogInterface.OnClickListener neutral;

    public MessageDialog(Activity activity) {
        this.activity = activity;
    }

    public MessageDialog setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        positiveText = textId;
        positive = listener;
        return this;
    }

    public MessageDialog setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        negativeText = textId;
        negative = listener;
        return this;
    }

    public MessageDialog setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
        neutralText = textId;
        neutral = listener;
        return this;
    }

    public AlertDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(params.message);
        // A button appears only when its listener is set; calling a setter with a null listener
        // removes that button.
        if (positive != null) builder.setPositiveButton(positiveText, positive);
        if (negative != null) builder.setNegativeButton(negativeText, negative);
        if (neutral != null) builder.setNeutralButton(neutralText, neutral);
        return builder.show();
    }
}
