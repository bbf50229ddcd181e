package load;

import event.EventDispatcher;

/** Tells a dispatcher that the config load reached a step; posted to the main thread. */
public final class LoadTask implements Runnable {

    public final EventDispatcher dispatcher;
    /**
     * Passed unchanged to the dispatcher's onStep when run.
     */
    public final int step;

    public LoadTask(EventDispatcher dispatcher, int step) {
        this.dispatcher = dispatcher;
        this.step = step;
    }

    @Override
    public void run() {
        dispatcher.onStep(step);
    }
}
