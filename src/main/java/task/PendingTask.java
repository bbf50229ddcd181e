/*
 * Runs one deferred config load step picked by kind, casting first and second to what that kind
 * needs: a wallpaper load with a callback, a source or error event for a dispatcher, or a download
 * into a file. Any other kind does nothing.
 */
package task;

import java.io.File;

import config.Callback;
import config.ConfigLoader;
import event.EventDispatcher;
import wall.WallConfig;

/** A deferred step of the config load, chosen by kind. */
public final class PendingTask implements Runnable {

    public final Object first;
    public final Object second;
    public final int kind;

    public PendingTask(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        // first and second must match the casts of their kind, or the cast throws
        // ClassCastException when the task runs.
        switch (kind) {
            case 8:
                ((WallConfig) first).load((Callback) second);
                return;
            case 12:
                ((EventDispatcher) first).onSource((String) second);
                return;
            case 13:
                ((EventDispatcher) first).onError((Throwable) second);
                return;
            case 14:
                File file = (File) first;
                try {
                    com.github.catvod.utils.b_2.P(file, ConfigLoader.fetchBytes((String) second));
                } catch (Exception e) {
                    // A failed fetch or write deletes the file, so no partial copy is kept.
                    file.delete();
                }
                return;
            default:
        }
    }
}
