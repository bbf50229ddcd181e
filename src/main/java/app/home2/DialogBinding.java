package app.home2;

import android.view.View;
import android.widget.LinearLayout;

/**
 * A choice dialog's views: root holds the choices and stays hidden until the caller shows it.
 */
public final class DialogBinding implements V1.a_2 {
    public final LinearLayout root;

    /**
     * Only keeps the root; nothing here changes its visibility.
     */
    public DialogBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
