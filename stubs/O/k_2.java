// Stand-in for AndroidX's font loader from API 26 (shortened).
package O;

/** Stand-in for AndroidX's font loader from API 26 (shortened): keeps its owner. */
public final class k_2 {
    public final Object a;

    public k_2(Object owner) {
        this.a = owner;
    }
}
