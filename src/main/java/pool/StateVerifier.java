package pool;

/**
 * Tells whether a pooled object is back in its pool; using it then is an error.
 */
public final class StateVerifier {
    /**
     * Volatile so a release on one thread is seen by verify on another.
     */
    private volatile boolean released;

    public void setReleased(boolean released) {
        this.released = released;
    }

    public void verify() {
        if (released) {
            throw new IllegalStateException("Already released");
        }
    }
}
