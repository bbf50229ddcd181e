package app.feedview;

import android.content.Context;

/**
 * Uploads stored payloads on the sender's thread: kind 0 the session payloads (posted when a
 * session starts or events are flushed), kind 1 every payload (the scheduled send).
 */
public final class SendTask implements Runnable {
    public final EventSender sender;
    public final Context context;
    public final int kind;

    public SendTask(EventSender sender, Context context, int kind) {
        this.sender = sender;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        sender.sendStored(context, kind == 1);
    }
}
