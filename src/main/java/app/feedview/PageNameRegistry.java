package app.feedview;

import java.util.HashMap;

/** Page names the app registers for its pages; an event path uses them before abbreviations. */
public final class PageNameRegistry {
    public static final PageNameRegistry registry = new PageNameRegistry();
    /**
     * A plain HashMap with no locking.
     */
    public final HashMap<String, String> names = new HashMap<>();
}
