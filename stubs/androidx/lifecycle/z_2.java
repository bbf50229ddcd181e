// Stand-in for AndroidX's LiveData observer.
package androidx.lifecycle;

/**
 * Stand-in for AndroidX's LiveData observer: hears each new value (m).
 */
public interface z_2 {
    void m(Object value);
}
