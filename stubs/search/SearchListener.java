// Stand-in for leanback's search bar listener of its text field.
package search;

import androidx.leanback.widget.d0_2;

/** Closing the keyboard hands focus back from the text field of its owner (a SearchBar). */
public final class SearchListener implements d0_2 {
    public final Object owner;

    public SearchListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onKeyboardDismiss() {
        ((android.view.View) owner).requestFocus();
    }
}
