package com.fenviro.android.tv.ui.activity;

/** The custom settings screen. */
public class SettingCustomActivity extends PageActivity {
}
