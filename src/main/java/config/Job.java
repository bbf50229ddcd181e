/*
 * Runs a step by kind: 3 runs target as a Runnable, 5 reloads the shared vod config's current
 * config reporting to target as a Callback, and other kinds do nothing.
 */
package config;

/** A config job run off the main thread, chosen by kind. */
public final class Job implements Runnable {

    public final Object target;
    public final int kind;

    public Job(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ((Runnable) target).run();
                return;
            case 5:
                VodConfig.instance.loadConfig(VodConfig.instance.getConfig(), (Callback) target);
                return;
            default:
        }
    }
}
