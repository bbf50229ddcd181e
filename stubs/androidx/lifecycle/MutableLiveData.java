// Stand-in for androidx.lifecycle.MutableLiveData: a value whose changes reach observers on the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class MutableLiveData<T> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ArrayList<z_2> observers = new ArrayList<>();
    private T value;
    private boolean set;

    /** The owner is not followed here: observers stay until the data is dropped. */
    public void observe(Object owner, z_2 observer) {
        observers.add(observer);
        if (set) observer.m(value);
    }

    public void setValue(T value) {
        this.value = value;
        this.set = true;
        for (z_2 observer : new ArrayList<>(observers)) observer.m(value);
    }

    public void postValue(T value) {
        // Unlike AndroidX, every post is delivered; none are merged.
        main.post(() -> setValue(value));
    }
}
