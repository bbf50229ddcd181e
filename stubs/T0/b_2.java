// Stand-in for the media engine's SNTP client (shortened).
package T0;

public final class b_2 {
    public static final Object b = new Object();
    public static boolean c;
    public static long d;
}
