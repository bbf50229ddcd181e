// Stand-in for the fragment library's special-effect completion signal: d runs the action once.
package androidx.fragment.app;

public final class f_2 {
    private final Runnable onComplete;
    public boolean completed;

    public f_2(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    public void d() {
        if (!completed) {
            completed = true;
            if (onComplete != null) {
                onComplete.run();
            }
        }
    }
}
