// Stand-in for leanback's search bar.
package androidx.leanback.widget;

import android.content.Context;
import android.widget.LinearLayout;

import search.SearchListener;

/**
 * Stand-in for leanback's search bar: a row holding the search text field (b); j records that
 * the field was asked to take focus for typing.
 */
public class SearchBar extends LinearLayout {
    public final SearchEditText b;
    public boolean j;

    public SearchBar(Context context) {
        super(context);
        setFocusable(true);
        b = new SearchEditText(context);
        b.h = new SearchListener(this);
        addView(b, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F));
    }
}
