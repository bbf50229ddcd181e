// Stand-in for the media engine's Loader.LoadErrorAction (shortened).
package C1;

public final class f_2 {
    /**
     * Both values are dropped, unlike the real LoadErrorAction, which keeps them.
     */
    public f_2(int type, long retryDelayMs) {
    }
}
