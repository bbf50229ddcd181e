/*
 * A FrameLayout that adds a centred ProgressBar on the first showState call and then shows or
 * hides it according to the state. The layout's other children are left as they are; only the
 * spinner toggles.
 */
package com.fenviro.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Shows its content (state 1) or a progress spinner over it (state 2).
 */
public class ProgressLayout extends FrameLayout {
    public static final int CONTENT = 1;
    public static final int PROGRESS = 2;
    public int state = CONTENT;
    private ProgressBar progress;

    public ProgressLayout(Context context) {
        super(context);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setState(int state) {
        showState(state);
    }

    public void showState(int state) {
        this.state = state;
        if (progress == null) {
            progress = new ProgressBar(getContext());
            // Added only once, so later calls reuse the same bar.
            addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        }
        // Any state other than PROGRESS, not only CONTENT, hides the spinner.
        progress.setVisibility(state == PROGRESS ? View.VISIBLE : View.GONE);
        // Brought to the front so children added later do not cover it.
        progress.bringToFront();
    }
}
