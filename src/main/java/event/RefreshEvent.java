package event;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks the screens to refresh a part: type picks what (0 logo, 1 rows, 2/5 home site, 3 history,
 * 12 info panel, 13 history update, 14 weather county...), data carries text for it.
 */
public class RefreshEvent {
    public final int type;
    public final String data;

    public RefreshEvent(int type) {
        this(type, "");
    }

    public RefreshEvent(int type, String data) {
        this.type = type;
        this.data = data;
    }

    /** Posts an event of this type with its text on the default bus. */
    public static void post(int type, String data) {
        EventBus.getDefault().post(new RefreshEvent(type, data));
    }
}
