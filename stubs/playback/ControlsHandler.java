// Stand-in for the player controls' auto-hide handler.
package playback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** While active, message 12 adds 100 ms to elapsed; at timeoutMs the controls time out and the listener hears it. */
public final class ControlsHandler extends Handler {
    public boolean active;
    public boolean autoHide;
    public boolean timedOut;
    public long elapsed;
    public long timeoutMs;
    public ControlsListener listener;

    public ControlsHandler(Looper looper, long timeoutMs) {
        super(looper);
        this.timeoutMs = timeoutMs;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 12 || !active) {
            return;
        }
        elapsed += 100L;
        if (autoHide && elapsed >= timeoutMs) {
            elapsed = 0L;
            timedOut = true;
            if (listener != null) {
                listener.onControlsTimeout();
            }
        } else {
            sendEmptyMessageDelayed(12, 100L);
        }
    }
}
