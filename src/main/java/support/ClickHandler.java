package support;

import android.os.Handler;
import android.os.Looper;

/** A main-thread handler of an owner screen. */
public final class ClickHandler extends Handler {
    /**
     * kind and owner are not kept; messages always run on the main thread.
     */
    public ClickHandler(int kind, Object owner) {
        super(Looper.getMainLooper());
    }
}
