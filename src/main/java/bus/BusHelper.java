package bus;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers screens on the default EventBus, and takes them off when they are destroyed.
 */
public final class BusHelper {
    public static void register(Object subscriber) {
        // Checked first because EventBus throws when a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
