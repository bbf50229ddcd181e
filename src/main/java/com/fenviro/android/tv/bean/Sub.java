package com.fenviro.android.tv.bean;

import java.io.File;

/** An external subtitle: its url and name. */
public class Sub {

    private String url;
    private String name;

    /**
     * The name is the last part of the path: "/a/b/c.srt" gives "c.srt".
     */
    public static Sub from(String path) {
        Sub sub = new Sub();
        sub.url = path;
        sub.name = new File(path).getName();
        return sub;
    }
}
