// Stand-in for leanback's keyboard dismiss listener of a search text field.
package androidx.leanback.widget;

/**
 * Stand-in for leanback's keyboard dismiss listener of a search text field.
 */
public interface d0_2 {
    void onKeyboardDismiss();
}
