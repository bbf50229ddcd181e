package androidx.lifecycle;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for AndroidX's LifecycleRegistry: d handles an event and tells the observers. */
public class u_2 {
    public static final int DESTROYED = 0;
    public static final int INITIALIZED = 1;
    public static final int CREATED = 2;
    public static final int STARTED = 3;
    public static final int RESUMED = 4;

    /** Hears the events that change the state. */
    public interface Observer {
        void onStateChanged(m_2 event);
    }

    public final CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<>();
    public int state = INITIALIZED;

    /** Handles a lifecycle event; an event that leaves the state as it is tells nobody. */
    public void d(m_2 event) {
        if (state == event.targetState) {
            return;
        }
        // This jumps straight to the target; LifecycleRegistry would send each event between.
        state = event.targetState;
        for (Observer observer : observers) {
            observer.onStateChanged(event);
        }
    }
}
