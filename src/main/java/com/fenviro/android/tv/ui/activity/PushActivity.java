package com.fenviro.android.tv.ui.activity;

import android.app.Activity;

/** The push screen: type picks what it receives. */
public class PushActivity extends PageActivity {

    public static void start(Activity activity, int type) {
        activity.startActivity(intent(activity, PushActivity.class).putExtra("type", type));
    }
}
