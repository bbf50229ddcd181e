package resource;

import android.os.Handler;
import android.os.Message;

/** Stand-in for the image loader's resource recycler callback: message 1 recycles its Resource. */
public final class RecycleCallback implements Handler.Callback {
    public RecycleCallback(int kind) {
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            ((Resource) message.obj).recycle();
            return true;
        }
        return false;
    }
}
