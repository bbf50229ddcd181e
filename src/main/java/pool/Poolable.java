package pool;

/**
 * An object that a pool hands out and takes back; its verifier tells whether it is in use.
 */
public interface Poolable {
    /**
     * verify throws once the object has been released to its pool.
     */
    StateVerifier getVerifier();
}
