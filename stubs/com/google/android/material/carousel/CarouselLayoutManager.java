package com.google.android.material.carousel;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for Material's CarouselLayoutManager: only its posted keyline refresh. */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    /** The keyline positions worked out for the current size; null until the next layout. */
    public int[] keylines;

    /** Drops the keylines so the next layout works them out again, and asks for that layout. */
    public void w0() {
        keylines = null;
        requestLayout();
    }
}
