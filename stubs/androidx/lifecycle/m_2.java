package androidx.lifecycle;

/**
 * Stand-in for AndroidX's Lifecycle.Event, with the state each event leads to.
 */
public enum m_2 {
    ON_CREATE(u_2.CREATED),
    ON_START(u_2.STARTED),
    ON_RESUME(u_2.RESUMED),
    ON_PAUSE(u_2.STARTED),
    ON_STOP(u_2.CREATED),
    ON_DESTROY(u_2.DESTROYED);

    public final int targetState;

    m_2(int targetState) {
        this.targetState = targetState;
    }
}
