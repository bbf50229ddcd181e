// Stand-in for AndroidX's font loader from API 26 (shortened).
package O;

public final class k_2 {
    public k_2(Object owner) {
    }
}
