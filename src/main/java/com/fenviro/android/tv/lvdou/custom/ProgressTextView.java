/*
 * A plain TextView subclass with no behaviour of its own, giving progress text its own view type.
 */
package com.fenviro.android.tv.lvdou.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text of a progress dialog (ComponentHolder kind 11).
 */
public class ProgressTextView extends TextView {

    public ProgressTextView(Context context) {
        // The one-argument form passes a null AttributeSet.
        this(context, null);
    }

    public ProgressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
