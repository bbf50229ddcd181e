// Stand-in for leanback's vertical grid.
package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for leanback's vertical grid: rows of numColumns items, spaced as set.
 */
public class VerticalGridView extends BaseGridView {
    public VerticalGridView(Context context) {
        this(context, null);
    }

    public VerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs, VERTICAL);
    }

    public VerticalGridView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    public void setVerticalSpacing(int spacing) {
        grid.lineSpacing = spacing;
        requestLayout();
    }

    public void setHorizontalSpacing(int spacing) {
        grid.itemSpacing = spacing;
        requestLayout();
    }
}
