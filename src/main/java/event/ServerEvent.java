package event;

/**
 * A command from the local server: type 0 search, 1 push, 2 setting, 3 exit; text is its value.
 */
public class ServerEvent {
    public final int type;
    public final String text;

    /**
     * Nothing here checks that type is one of the four listed values.
     */
    public ServerEvent(int type, String text) {
        this.type = type;
        this.text = text;
    }
}
