/*
 * A PageActivity whose start works from any Context, because intent adds the new-task flag when
 * the context is not an Activity.
 */
package com.fenviro.android.tv.ui.activity;

import android.content.Context;

/** The live TV screen. */
public class LiveActivity extends PageActivity {

    public static void start(Context context) {
        context.startActivity(intent(context, LiveActivity.class));
    }
}
