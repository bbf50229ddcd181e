package source;

import android.os.Handler;

/** Stand-in for the media engine's pairing of a listener with the handler it is called on. */
public final class ListenerAndHandler {
    public final Handler handler;
    public final Object listener;

    public ListenerAndHandler(Handler handler, Object listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
