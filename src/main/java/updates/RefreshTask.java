package updates;

/** A refresh that may be asked for many times before it runs. */
public final class RefreshTask {

    public interface Listener {
        void onRefresh();
    }

    private final Listener listener;
    /**
     * Callers set this when a refresh is wanted; refresh clears it before the listener runs.
     */
    public boolean pending;

    public RefreshTask(Listener listener) {
        this.listener = listener;
    }

    public void refresh() {
        pending = false;
        listener.onRefresh();
    }
}
