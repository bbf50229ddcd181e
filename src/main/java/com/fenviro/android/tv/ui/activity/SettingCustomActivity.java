package com.fenviro.android.tv.ui.activity;

import android.app.Activity;

/** The custom settings screen. */
public class SettingCustomActivity extends PageActivity {

    public static void start(Activity activity) {
        activity.startActivity(intent(activity, SettingCustomActivity.class));
    }
}
