// Stand-in for leanback's search bar focus step.
package androidx.leanback.widget;

/**
 * Stand-in for leanback's search bar focus step: the bar (a) whose text field is to take focus.
 */
public final class Z_2 {
    public final SearchBar a;

    public Z_2(SearchBar bar) {
        this.a = bar;
    }
}
