/*
 * Process-wide holder of the API address and the home-ui auth string; each getter falls back to
 * another source while its field is unset.
 */
package com.fenviro.android.tv.lvdou.bean;

import com.orhanobut.hawk.c_2;

import setting.Setting;

/** The app's basic account state: the API address in use and the home-ui auth string. */
public class ZBasic {

    private static ZBasic instance;

    private String app_api;
    private String auth_home_ui;

    public static synchronized ZBasic getInstance() {
        return instance == null ? instance = new ZBasic() : instance;
    }

    public String getApp_api() {
        // Until an address is set, Setting.getApi() is called on every read.
        return app_api == null ? Setting.getApi() : app_api;
    }

    public void setApp_api(String app_api) {
        this.app_api = app_api;
    }

    public String getAuth_home_ui() {
        return auth_home_ui != null ? auth_home_ui : (String) c_2.a.k("", "auth_home_ui");
    }

    public void setAuth_home_ui(String auth_home_ui) {
        this.auth_home_ui = auth_home_ui;
        // The value is also passed to c_2.a under "auth_home_ui", the key the getter passes to
        // c_2.a.k when the field is null.
        c_2.a(auth_home_ui, "auth_home_ui");
    }
}
