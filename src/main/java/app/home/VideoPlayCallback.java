/*
 * Reacts to the outcome of preparing playback. On error, the message is shown and DialogHelper is
 * dismissed. On success, VideoActivity.play starts with the first url and the second name, the
 * Logger is flushed and cleared, and then DialogHelper is dismissed.
 */
package app.home;

import ui.DialogHelper;

import app.log.Logger;

import config.Callback;

import com.fenviro.android.tv.ui.activity.VideoActivity;

public final class VideoPlayCallback extends Callback {
    public final HomeFragment fragment;
    public final String[] urls;
    public final String[] names;
    public final String title;
    public final String picUrl;

    public VideoPlayCallback(HomeFragment fragment, String[] urls, String[] names, String title, String picUrl) {
        this.fragment = fragment;
        this.urls = urls;
        this.names = names;
        this.title = title;
        this.picUrl = picUrl;
    }

    @Override
    public void error(String error) {
        DialogHelper.show(error);
        DialogHelper.dismiss();
    }

    @Override
    public void success() {
        // urls needs at least one entry and names at least two, or indexing throws before the
        // dialog is dismissed.
        VideoActivity.play(this.fragment.getActivity(), this.urls[0], this.names[1], this.title, this.picUrl);
        Logger.flush();
        Logger.clear();
        DialogHelper.dismiss();
    }
}
