/*
 * Runs one config load on whatever thread executes it, choosing the call by kind. Kind 7 casts
 * target to LiveConfig and loads it with a Callback. Kind 11 casts target to HomeBinding and calls
 * loadApi with an EventDispatcher.
 */
package app.tv;

import app.home2.HomeBinding;

import config.Callback;
import config.LiveConfig;

import event.EventDispatcher;

/** Loads a config off the main thread: kind 7 live, 11 the API config (loadApi). */
public final class ConfigTask implements Runnable {

    public final Object target;
    public final Object callback;
    public final int kind;

    public ConfigTask(Object target, Object callback, int kind) {
        this.target = target;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other kind does nothing. For kinds 7 and 11, target and callback must have the types
        // of that kind, or the cast throws ClassCastException.
        switch (kind) {
            case 7:
                ((LiveConfig) target).load((Callback) callback);
                return;
            case 11:
                ((HomeBinding) target).loadApi((EventDispatcher) callback);
                return;
            default:
        }
    }
}
