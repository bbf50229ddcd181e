package popups;

import base.BaseDialog;

import com.fenviro.android.tv.ui.activity.VideoActivity;

/** The episode list popup of the player screen (host). */
public class EpisodeDialog extends BaseDialog {
    public final VideoActivity host;

    public EpisodeDialog(VideoActivity host) {
        // Kept to reach the player screen that opened the popup.
        this.host = host;
    }
}
