/*
 * Holds the player a subtitle is picked for, the subtitle popup it came from, and a list dialog
 * that starts unset.
 */
package picker;

import dialog.ListDialog;
import player.PlayerManager;
import popups.SubtitleDialog;

/** Picks a subtitle file for the player. */
public class SubtitlePicker {
    public final PlayerManager player;
    public final SubtitleDialog parent;
    public ListDialog listDialog;

    public SubtitlePicker(PlayerManager player, SubtitleDialog parent) {
        this.player = player;
        this.parent = parent;
    }
}
