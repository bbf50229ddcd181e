// Stand-in for AndroidX's view drag helper.
package drag;

import android.view.View;
import android.widget.OverScroller;

/** Settles a captured view with a scroller. dragState: 0 idle, 1 dragging, 2 settling. */
public final class DragHelper {
    public final OverScroller scroller;
    public View captured;
    public int dragState;

    public DragHelper(OverScroller scroller) {
        this.scroller = scroller;
    }

    public void setDragState(int state) {
        dragState = state;
    }

    /** Starts moving the view's top to finalTop; false when it is there already. */
    public boolean smoothSlideViewTo(View view, int finalTop) {
        captured = view;
        int dy = finalTop - view.getTop();
        if (dy == 0) {
            scroller.abortAnimation();
            setDragState(0);
            return false;
        }
        // Uses a fixed 250 ms and no sideways move, while ViewDragHelper works out the duration
        // from the distance.
        scroller.startScroll(0, view.getTop(), 0, dy, 250);
        setDragState(2);
        return true;
    }

    /** Moves the view one step; true while settling goes on. Idle once the scroller is done. */
    public boolean continueSettling() {
        if (dragState == 2) {
            boolean more = scroller.computeScrollOffset();
            int dy = scroller.getCurrY() - captured.getTop();
            if (dy != 0) {
                captured.offsetTopAndBottom(dy);
            }
            if (more && scroller.getCurrY() == scroller.getFinalY()) {
                scroller.abortAnimation();
                more = false;
            }
            if (!more) {
                setDragState(0);
            }
        }
        return dragState == 2;
    }
}
