/*
 * Application class that stores itself in instance and context in onCreate. Its static helpers
 * post work to the main thread through one lazily made Handler, or run it on a shared cached
 * thread pool.
 */
package com.fenviro.android.tv;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The application: keeps the running instance and hands out the main-thread handler and a background executor. */
public class App extends Application {

    public static App instance;

    /**
     * A cached pool creates threads as needed and reuses idle ones, so execute does not wait
     * behind a busy task.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static Handler handler;

    public Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
    }

    private static synchronized Handler handler() {
        // Builds the handler when none exists or it is bound to another looper. The method is
        // synchronized, so concurrent first calls create only one.
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static void post(Runnable runnable) {
        handler().post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler().postDelayed(runnable, delayMillis);
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
