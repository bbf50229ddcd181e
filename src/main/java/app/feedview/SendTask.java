package app.feedview;

import android.content.Context;

/** Uploads stored payloads: kind 0 the session ones, kind 1 all (the scheduled send). */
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
        // Only kind 1 includes track payloads; any other kind sends session payloads only.
        sender.sendStored(context, kind == 1);
    }
}
