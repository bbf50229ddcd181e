package com.fenviro.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.leanback.widget.VerticalGridView;

import java.util.ArrayList;
import java.util.List;

/** A vertical grid whose header views hide while scrolled away from its top. */
public class CustomVerticalGridView extends VerticalGridView {
    public List<View> headerViews;

    public CustomVerticalGridView(Context context) {
        super(context);
    }

    public CustomVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeader(View... views) {
        // Replaces any earlier headers and skips null views.
        headerViews = new ArrayList<>();
        for (View view : views) if (view != null) headerViews.add(view);
    }

    public void showHeaders() {
        // Before setHeader is called there are no headers to show.
        if (headerViews == null) return;
        for (View view : headerViews) view.setVisibility(View.VISIBLE);
    }

    /** Back to the first item with the headers shown. */
    public void moveToTop() {
        // The headers are shown first, and setSelectedPosition(0) then leaves them shown because
        // it hides them only for positions above 0.
        showHeaders();
        setSelectedPosition(0);
    }

    /** Forgets the position when the page is hidden. */
    public void reset() {
        moveToTop();
    }

    @Override
    public void setSelectedPosition(int position) {
        // Moving past position 0 hides the headers. Moving back to 0 does not show them again;
        // moveToTop does that.
        if (headerViews != null && position > 0) {
            for (View view : headerViews) view.setVisibility(View.GONE);
        }
        super.setSelectedPosition(position);
    }
}
