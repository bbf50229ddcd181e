/*
 * A PageActivity for one video. Its static launchers put the site key, id, name, picture and flags
 * into the intent, and the activity tracks which episode is activated.
 */
package com.fenviro.android.tv.ui.activity;

import android.app.Activity;

/** The detail and player screen of a video. */
public class VideoActivity extends PageActivity {
    public boolean fullscreen;
    public com.fenviro.android.tv.bean.Episode episode;

    public void onEpisodeSelected(com.fenviro.android.tv.bean.Episode picked) {
        // Only one episode stays activated: the previous one is cleared before the new one is set.
        if (episode != null) episode.setActivated(false);
        picked.setActivated(true);
        episode = picked;
    }

    public static void push(Activity activity, String url) {
        // The url serves as both the id and the name, with an empty picture, under the
        // "push_agent" key.
        start(activity, "push_agent", url, url, "");
    }

    public static void play(Activity activity, String url, String name, String title, String pic) {
        // The title argument goes under "name" and the name argument goes under "episode".
        activity.startActivity(intent(activity, VideoActivity.class).putExtra("key", "push_agent").putExtra("id", url)
                .putExtra("name", title).putExtra("episode", name).putExtra("pic", pic));
    }

    public static void start(Activity activity, String key, String id, String name, String pic) {
        // The short form passes a null mark and false for cast, history and collect.
        start(activity, key, id, name, pic, null, false, false, false);
    }

    public static void start(Activity activity, String key, String id, String name, String pic, String mark, boolean cast, boolean history, boolean collect) {
        activity.startActivity(intent(activity, VideoActivity.class).putExtra("key", key).putExtra("id", id).putExtra("name", name)
                .putExtra("pic", pic).putExtra("mark", mark).putExtra("cast", cast).putExtra("history", history).putExtra("collect", collect));
    }
}
