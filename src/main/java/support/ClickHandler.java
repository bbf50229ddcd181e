package support;

import android.os.Handler;
import android.os.Looper;

/**
 * A main-thread handler tied to its owner screen; kind tells the owner's use of it.
 */
public final class ClickHandler extends Handler {
    public final int kind;
    public final Object owner;

    public ClickHandler(int kind, Object owner) {
        super(Looper.getMainLooper());
        this.kind = kind;
        this.owner = owner;
    }
}
