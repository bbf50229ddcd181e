// Stand-in for the eventbus Android library's HandlerPoster: delivers events on the main looper.
package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;

public final class MainPoster implements Poster {
    private final EventBus bus;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MainPoster(EventBus bus) {
        this.bus = bus;
    }

    @Override
    public void enqueue(Subscription subscription, Object event) {
        handler.post(() -> bus.invokeSubscriber(subscription, event));
    }
}
