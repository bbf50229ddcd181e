/*
 * A HorizontalGridView subclass that adds no behaviour, only the two constructors, one for
 * creating it in code and one for XML inflation with attributes.
 */
package com.fenviro.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.HorizontalGridView;

/**
 * The app's horizontal grid (the home type row).
 */
public class CustomHorizontalGridView extends HorizontalGridView {

    public CustomHorizontalGridView(Context context) {
        super(context);
    }

    public CustomHorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
