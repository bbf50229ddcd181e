// Stand-in for the fragment library's animation end step.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

/** Container b keeps the animated view c while it leaves; effect d completes when the animation ends. */
public final class e_2 {
    public final ViewGroup b;
    public final View c;
    public final f_2 d;

    public e_2(ViewGroup container, View view, f_2 effect) {
        this.b = container;
        this.c = view;
        this.d = effect;
    }
}
