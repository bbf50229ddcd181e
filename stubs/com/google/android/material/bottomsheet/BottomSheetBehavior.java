// Stand-in for Material's bottom sheet behavior.
package com.google.android.material.bottomsheet;

import android.view.View;
import android.widget.OverScroller;

import drag.DragHelper;
import sheet.SettleTracker;

/** Expanded (3, top expandedTop), collapsed (4, top collapsedTop), settling (2). L state, M drag helper, I sets L. */
public class BottomSheetBehavior<V extends View> {
    public int L = 4;
    public DragHelper M;
    public final SettleTracker tracker;
    public final V sheet;
    public int expandedTop;
    public int collapsedTop;

    public BottomSheetBehavior(V sheet, int expandedTop, int collapsedTop) {
        this.sheet = sheet;
        this.expandedTop = expandedTop;
        this.collapsedTop = collapsedTop;
        this.M = new DragHelper(new OverScroller(sheet.getContext()));
        this.tracker = new SettleTracker(this, sheet);
    }

    /** Sets the state as reached. */
    public void I(int state) {
        L = state;
    }

    /** Starts settling the sheet toward the state's place, or sets the state when it is there. */
    public void settleTo(int state) {
        int top = state == 3 ? expandedTop : collapsedTop;
        if (M.smoothSlideViewTo(sheet, top)) {
            I(2);
            tracker.schedule(state);
        } else {
            I(state);
        }
    }
}
