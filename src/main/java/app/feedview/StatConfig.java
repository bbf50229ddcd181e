/*
 * Holds global switches in static fields set by the static initializer, debugging and logEnabled
 * both true, plus a lazily created double-checked singleton from getInstance.
 */
package app.feedview;

public final class StatConfig
{
    public static boolean debugging;
    public static final boolean logEnabled;
    public static volatile StatConfig instance;

    static {
        StatConfig.debugging = true;
        logEnabled = true;
    }

    public static StatConfig getInstance() {
        if (instance == null) {
            synchronized (StatConfig.class) {
                if (instance == null) {
                    instance = new StatConfig();
                }
            }
        }
        return instance;
    }
}
