/*
 * A RecyclerView subclass with no added behaviour; its two constructors serve creation in code and
 * inflation from XML with attributes.
 */
package com.fenviro.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's list view.
 */
public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
