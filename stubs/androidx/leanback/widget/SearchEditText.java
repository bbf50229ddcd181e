// Stand-in for leanback's search text field.
package androidx.leanback.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * Stand-in for leanback's search text field: back while typing closes the keyboard and tells
 * its dismiss listener (h).
 */
public class SearchEditText extends EditText {
    public d0_2 h;

    public SearchEditText(Context context) {
        super(context);
        setSingleLine(true);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && h != null) {
            h.onKeyboardDismiss();
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
