// Stand-in for the list auto-scroller.
package autoscroll;

import android.view.View;
import android.widget.ListView;

/** While animating, a posted frame task scrolls by the ramp's speed until the list stops or the ramp-down ends. */
public final class AutoScroller {
    public final View target;
    public final ListView listTarget;
    public final ScrollRamp ramp = new ScrollRamp();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public AutoScroller(ListView list) {
        this.target = list;
        this.listTarget = list;
    }

    /** Arms a new run at the given speed; the frame task resets the ramp on its first frame. */
    public void start(float velocity) {
        ramp.targetVelocity = velocity;
        animating = true;
        needsReset = true;
        needsCancel = true;
    }

    /** True while the list can still scroll the way the ramp moves. */
    public boolean shouldAnimate() {
        int direction = (int) Math.signum(ramp.targetVelocity);
        return direction != 0 && listTarget.canScrollList(direction);
    }
}
