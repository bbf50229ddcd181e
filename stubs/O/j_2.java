// Stand-in for AndroidX's font loader before API 26 (shortened).
package O;

public final class j_2 {
    public j_2(Object owner) {
    }
}
