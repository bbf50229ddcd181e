// Stand-in for leanback's horizontal grid.
package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for leanback's horizontal grid: columns of numRows items, spaced as set, with an
 * optional fixed row height (-2 wraps).
 */
public class HorizontalGridView extends BaseGridView {
    public HorizontalGridView(Context context) {
        this(context, null);
    }

    public HorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs, HORIZONTAL);
    }

    public HorizontalGridView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    public void setNumRows(int rows) {
        grid.spanCount = rows;
        requestLayout();
    }

    public void setRowHeight(int height) {
        // Turns WRAP_CONTENT (-2) into 0; leanback keeps it and rejects other negatives.
        grid.lineSize = Math.max(height, 0);
        requestLayout();
    }

    public void setHorizontalSpacing(int spacing) {
        grid.lineSpacing = spacing;
        requestLayout();
    }

    public void setVerticalSpacing(int spacing) {
        grid.itemSpacing = spacing;
        requestLayout();
    }
}
