// Stand-in for the danmaku library's draw handler.
package danmaku;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/** Messages: 1 start at a position (Long), 2 frame tick, 3 resume, 5 prepare, 7 pause, 8 show items, 9 hide items. */
public final class DrawHandler extends Handler {
    private static final long FRAME_MS = 16L;

    private final View view;
    public boolean prepared;
    public boolean paused = true;
    public boolean danmakusVisible = true;
    public long position;

    public DrawHandler(Looper looper, View view) {
        super(looper);
        this.view = view;
    }

    /** Hides the items unless they are hidden already. */
    public void hideDanmakus() {
        if (danmakusVisible) {
            danmakusVisible = false;
            removeMessages(8);
            removeMessages(9);
            obtainMessage(9, null).sendToTarget();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                position = (Long) msg.obj;
                paused = false;
                removeMessages(2);
                sendEmptyMessage(2);
                break;
            case 2:
                if (!paused) {
                    // Each tick adds a fixed 16 to position, however much time really passed; the
                    // library's handler moves its timer by the clock.
                    position += FRAME_MS;
                    view.invalidate();
                    sendEmptyMessageDelayed(2, FRAME_MS);
                }
                break;
            case 3:
                if (paused && prepared) {
                    paused = false;
                    removeMessages(2);
                    sendEmptyMessage(2);
                }
                break;
            case 5:
                prepared = true;
                break;
            case 7:
                paused = true;
                removeMessages(2);
                break;
            case 8:
            case 9:
                view.invalidate();
                break;
            default:
                break;
        }
    }
}
