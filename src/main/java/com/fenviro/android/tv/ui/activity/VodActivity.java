package com.fenviro.android.tv.ui.activity;

import android.app.Activity;

import com.fenviro.android.tv.bean.Result;
import com.google.gson.Gson;

/** A site's type lists, opened with the site key and the reply holding its types. */
public class VodActivity extends PageActivity {

    public static void start(Activity activity, String key, Result result) {
        // The result is sent as JSON text, so the receiver has to parse it back with Gson.
        activity.startActivity(intent(activity, VodActivity.class).putExtra("key", key).putExtra("result", new Gson().toJson(result)));
    }
}
