/*
 * A PageActivity with no screen logic of its own; start launches it from another activity.
 */
package com.fenviro.android.tv.ui.activity;

import android.app.Activity;

/** The keep screen. */
public class KeepActivity extends PageActivity {

    public static void start(Activity activity) {
        activity.startActivity(intent(activity, KeepActivity.class));
    }
}
