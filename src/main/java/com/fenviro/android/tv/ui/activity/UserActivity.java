package com.fenviro.android.tv.ui.activity;

/** The user (account) screen, started with a plain intent. */
public class UserActivity extends PageActivity {

    public static final int MODE = 0;
}
