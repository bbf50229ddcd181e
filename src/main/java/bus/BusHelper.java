package bus;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers screens on the default EventBus.
 */
public final class BusHelper {
    private BusHelper() {}

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber);
    }
}
