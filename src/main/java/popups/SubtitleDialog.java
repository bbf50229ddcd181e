package popups;

import base.BaseDialog;

/** The subtitle popup of the player screen; it opens the subtitle file picker. */
public class SubtitleDialog extends BaseDialog {
}
