// Stand-in for AndroidX's LiveData.
package androidx.lifecycle;

import java.util.ArrayList;

/** a locks pending value f (k when none waits); g sets the value on the main thread. Observers follow no lifecycle. */
public class y_2 {
    public static final Object k = new Object();

    public final Object a = new Object();
    public volatile Object f = k;
    private Object value = k;
    private final ArrayList<z_2> observers = new ArrayList<>();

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
