// Stand-in for AndroidX's LiveData observer: hears each new value (m).
package androidx.lifecycle;

public interface z_2 {
    void m(Object value);
}
