// Stand-in for a paging scroll view's scroll state.
package widgets;

import android.content.Context;
import android.widget.FrameLayout;

public class ScrollStateView extends FrameLayout {
    public int scrollState;

    public ScrollStateView(Context context) {
        super(context);
    }

    public void setScrollState(int state) {
        scrollState = state;
    }

    public void onScrollSettled() {
        int width = getWidth();
        if (width > 0) {
            scrollTo(Math.round(getScrollX() / (float) width) * width, getScrollY());
        }
    }
}
