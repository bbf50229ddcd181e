// Stand-in for the media engine's internal player.
package y0;

import android.os.Handler;

public final class PlayerInternal {
    public final Messages h_2;
    public boolean P;

    public PlayerInternal(Handler playbackHandler) {
        this.h_2 = new Messages(playbackHandler);
    }

    public static final class Messages {
        private final Handler handler;

        Messages(Handler handler) {
            this.handler = handler;
        }

        public boolean d(int what) {
            return handler.sendEmptyMessage(what);
        }
    }
}
