package event;

import org.greenrobot.eventbus.EventBus;

/** Asks the screens to refresh a part chosen by type (0 logo, 1 rows, 3 history, 12 info...). */
public class RefreshEvent {
    public final int type;
    public final String data;

    public RefreshEvent(int type) {
        // An event without text carries "", never null.
        this(type, "");
    }

    public RefreshEvent(int type, String data) {
        this.type = type;
        this.data = data;
    }

    /** Posts an event of this type with its text on the default bus. */
    public static void post(int type, String data) {
        // Delivered to the RefreshEvent subscribers of the default EventBus.
        EventBus.getDefault().post(new RefreshEvent(type, data));
    }
}
