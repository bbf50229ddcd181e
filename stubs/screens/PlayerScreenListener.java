// Stand-in for the player screen's controls listener.
package screens;

import playback.ControlsListener;

/** The screen object is the one the player's deferred tasks work on. */
public interface PlayerScreenListener extends ControlsListener {
}
