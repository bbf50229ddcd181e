// Stand-in for leanback's deferred action, chosen by kind.
package androidx.leanback.widget;

import android.app.Activity;

/**
 * Stand-in for leanback's deferred action, chosen by kind: kind 7 closes the target activity
 * (the home screen's exit).
 */
public final class D_2 implements Runnable {
    public final int kind;
    public final Object target;

    public D_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 7) {
            ((Activity) target).finish();
        } else {
            throw new IllegalStateException("No action of kind " + kind);
        }
    }
}
