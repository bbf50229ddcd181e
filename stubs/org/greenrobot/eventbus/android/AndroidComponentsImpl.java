// Stand-in for the eventbus Android library's components, which the eventbus-java jar looks up by this name.
package org.greenrobot.eventbus.android;

import android.os.Looper;
import android.util.Log;

import java.util.logging.Level;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainPoster;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.Poster;

/** Logs through Log; its main thread is the main looper's. */
public final class AndroidComponentsImpl extends AndroidComponents {

    public AndroidComponentsImpl() {
        super(new Logger() {
            @Override
            public void log(Level level, String msg) {
                // Only two levels are written here; the library's AndroidLogger also writes error,
                // info and verbose.
                Log.println(level.intValue() >= Level.WARNING.intValue() ? Log.WARN : Log.DEBUG, "EventBus", msg);
            }

            @Override
            public void log(Level level, String msg, Throwable th) {
                log(level, msg + "\n" + Log.getStackTraceString(th));
            }
        }, new MainThreadSupport() {
            @Override
            public boolean isMainThread() {
                return Looper.getMainLooper() == Looper.myLooper();
            }

            @Override
            public Poster createPoster(EventBus eventBus) {
                return new MainPoster(eventBus);
            }
        });
    }
}
