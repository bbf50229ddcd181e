package compat;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/** Stand-in for AndroidX core's ActivityRecreator. */
public final class ActivityRecreator {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Class<?> activityThreadClass = find("android.app.ActivityThread");
    public static final Field mainThreadField = field("mMainThread");
    public static final Field tokenField = field("mToken");
    public static final Method performStopThreeArgs = method("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method performStopTwoArgs = method("performStopActivity", IBinder.class, boolean.class);
    public static final Method relaunchMethod = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
            ? method("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class,
                    Configuration.class, Configuration.class, boolean.class, boolean.class)
            : null;

    private static Class<?> find(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }

    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable e) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... types) {
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Method method = activityThreadClass.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }

    static boolean queueOnStop(Object token, int hashCode, Activity activity) {
        try {
            Object current = tokenField.get(activity);
            if (current != token || activity.hashCode() != hashCode) {
                return false;
            }
            Object thread = mainThreadField.get(activity);
            mainHandler.postAtFrontOfQueue(() -> {
                // This stub swallows every failure of the stop call, while AndroidX rethrows a
                // plain RuntimeException whose message starts with "Unable to stop".
                try {
                    if (performStopThreeArgs != null) {
                        performStopThreeArgs.invoke(thread, current, false, "AppCompat recreation");
                    } else {
                        performStopTwoArgs.invoke(thread, current, false);
                    }
                } catch (Throwable ignored) {
                }
            });
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
