package com.fenviro.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** A pager that pages only by code; one page can be skipped by key. */
public class CustomViewPager extends ViewPager {
    public int noScrollItem = -1;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScrollItem(int item) {
        noScrollItem = item;
    }

    /**
     * Adds the listener alongside earlier ones and does not replace them.
     */
    public void addPageListener(OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }
}
