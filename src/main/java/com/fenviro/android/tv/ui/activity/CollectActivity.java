package com.fenviro.android.tv.ui.activity;

import android.app.Activity;
import android.view.View;

import app.holder.ComponentHolder;

/** The search results of all sites for a keyword. */
public class CollectActivity extends PageActivity {

    public final Views binding = new Views();
    public ComponentHolder collectAdapter;

    public static void start(Activity activity, String keyword, boolean push) {
        activity.startActivity(intent(activity, CollectActivity.class).putExtra("keyword", keyword).putExtra("push", push));
    }

    public static final class Views {
        public View pager;
    }
}
