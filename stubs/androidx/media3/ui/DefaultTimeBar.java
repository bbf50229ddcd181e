package androidx.media3.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import java.util.concurrent.CopyOnWriteArraySet;

/** Stand-in for media3's DefaultTimeBar: only the scrub end its posted stop task runs. */
public class DefaultTimeBar extends View {

    /** Told where a scrub ended and whether it was canceled. */
    public interface OnScrubListener {
        void onScrubStop(DefaultTimeBar timeBar, long position, boolean canceled);
    }

    public final CopyOnWriteArraySet<OnScrubListener> listeners = new CopyOnWriteArraySet<>();
    public boolean scrubbing;
    public long scrubPosition;

    public DefaultTimeBar(Context context) {
        super(context);
    }

    /** Stops scrubbing: the bar is released and every listener hears the last scrub position. */
    public void d(boolean canceled) {
        scrubbing = false;
        setPressed(false);
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
        invalidate();
        for (OnScrubListener listener : listeners) {
            listener.onScrubStop(this, scrubPosition, canceled);
        }
    }
}
