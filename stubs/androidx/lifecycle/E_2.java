package androidx.lifecycle;

/**
 * Stand-in for AndroidX's ProcessLifecycleOwner: counts the started (a) and resumed (b)
 * activities, remembers whether a pause (c) and a stop (d) were sent, and owns the process
 * lifecycle registry (f).
 */
public class E_2 {
    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    public final u_2 f = new u_2();
}
