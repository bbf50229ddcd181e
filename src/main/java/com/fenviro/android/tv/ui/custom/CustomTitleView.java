/*
 * A focusable TextView whose click opens a SourceDialog, but only after setListener has supplied a
 * listener.
 */
package com.fenviro.android.tv.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import home.SourceDialog;

import sites.SiteListener;

/** The home site title: a click opens the site chooser. */
public class CustomTitleView extends TextView {
    public SiteListener listener;

    public CustomTitleView(Context context) {
        this(context, null);
    }

    public CustomTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setOnClickListener(v -> {
            // The listener is only checked for null and is never called; the view's context must
            // be an Activity, or the cast throws.
            if (listener != null) new SourceDialog((Activity) getContext()).showDialog();
        });
    }

    public void setListener(SiteListener listener) {
        this.listener = listener;
    }
}
