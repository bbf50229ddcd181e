// Stand-in for the DASH source's time sync callback (shortened).
package B0;

public final class g_2 {
    public final k_2 b;

    public g_2(k_2 source) {
        this.b = source;
    }

    public void a() {
        long offsetMs;
        synchronized (T0.b_2.b) {
            offsetMs = T0.b_2.d;
        }
        b.E = offsetMs;
        b.z(true);
    }
}
