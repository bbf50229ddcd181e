// Stand-in for AndroidX's font loader before API 26 (shortened).
package O;

/** Stand-in for AndroidX's font loader before API 26 (shortened): keeps its owner. */
public final class j_2 {
    public final Object a;

    public j_2(Object owner) {
        this.a = owner;
    }
}
