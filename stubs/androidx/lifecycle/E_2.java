package androidx.lifecycle;

/** Stand-in for AndroidX's ProcessLifecycleOwner: started a, resumed b, pause c, stop d, registry f. */
public class E_2 {
    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    public final u_2 f = new u_2();
}
