// Stand-in for leanback's list row.
package androidx.leanback.widget;

import app.holder.ComponentHolder;

/**
 * Stand-in for leanback's list row: one row of a home grid holding its own list adapter (a).
 */
public class C_2 {
    public final ComponentHolder a;

    public C_2(ComponentHolder a) {
        this.a = a;
    }
}
