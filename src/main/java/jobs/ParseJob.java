package jobs;

import java.util.concurrent.Future;

/** A running parse of a play address: its background work, which cancel stops. */
public final class ParseJob {
    private final Future<?> work;
    /**
     * Set only by cancel, and never cleared.
     */
    public boolean canceled;

    public ParseJob(Future<?> work) {
        this.work = work;
    }

    /**
     * The flag is set before the work is interrupted.
     */
    public void cancel() {
        canceled = true;
        work.cancel(true);
    }
}
