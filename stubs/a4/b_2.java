// Stand-in for Material's MaterialAlertDialogBuilder (shortened): g sets the view, create makes the dialog.
package a4;

import android.content.Context;
import android.view.View;

public class b_2 {
    private final Context context;
    private View view;

    public b_2(Context context) {
        this.context = context;
    }

    public b_2 g(View view) {
        this.view = view;
        return this;
    }

    public g.h create() {
        g.h dialog = new g.h(context);
        if (view != null) dialog.setContentView(view);
        return dialog;
    }
}
