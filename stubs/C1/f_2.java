// Stand-in for the media engine's Loader.LoadErrorAction (shortened).
package C1;

/** Stand-in for the media engine's Loader.LoadErrorAction (shortened): retry or not, and after what delay. */
public final class f_2 {
    public final int a;
    public final long b;

    public f_2(int type, long retryDelayMs) {
        this.a = type;
        this.b = retryDelayMs;
    }
}
