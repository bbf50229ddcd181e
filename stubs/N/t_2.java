// Stand-in for AndroidX's soft keyboard request (shortened): run shows the input method for the view.
package N;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class t_2 implements Runnable {
    private final View view;
    private final int flags;

    public t_2(View view, int flags) {
        this.view = view;
        this.flags = flags;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, flags);
    }
}
