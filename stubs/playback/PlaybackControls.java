// Stand-in for a player controls view that shares its controller's auto-hide handler.
package playback;

import android.os.Handler;

public final class PlaybackControls {
    /** The controller owning the handler. */
    public static final class Controller {
        public final Handler handler;

        public Controller(Handler handler) {
            this.handler = handler;
        }
    }

    public final Controller controller;

    public PlaybackControls(Controller controller) {
        this.controller = controller;
    }
}
