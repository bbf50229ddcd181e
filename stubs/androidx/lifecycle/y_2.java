// Stand-in for AndroidX's LiveData.
package androidx.lifecycle;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX's LiveData: holds a value and tells its observers each new one. a is the
 * lock of the pending value f, which holds k (not set) while nothing waits to be handed on; g sets
 * the value on the main thread. Observers here follow no owner's lifecycle: they hear every value
 * until removed.
 */
public class y_2 {
    public static final Object k = new Object();

    public final Object a = new Object();
    public volatile Object f = k;
    private Object value = k;
    private final ArrayList<z_2> observers = new ArrayList<>();

    /** Adds the observer for the owner; it hears the current value at once when there is one. */
    public void observe(Object owner, z_2 observer) {
        observeForever(observer);
    }

    public void observeForever(z_2 observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
            if (value != k) {
                observer.m(value);
            }
        }
    }

    /** Sets the value and tells every observer. */
    public void g(Object newValue) {
        value = newValue;
        for (z_2 observer : new ArrayList<>(observers)) {
            observer.m(newValue);
        }
    }
}
