package com.tvbus.engine;

import java.util.concurrent.LinkedBlockingQueue;

/** Stand-in for TVBus's engine core: its run loop works queued commands until quit. */
public class TVCore {
    private final LinkedBlockingQueue<Runnable> commands = new LinkedBlockingQueue<>();
    private boolean quit;

    /** Queues a command for the loop. */
    public void post(Runnable command) {
        commands.add(command);
    }

    /** Ends the loop once the commands queued before it have run. */
    public void quit() {
        post(() -> quit = true);
    }

    /** Runs the core's loop on the calling thread; returns when the core is quit. */
    public static void a(TVCore core) {
        while (!core.quit) {
            try {
                core.commands.take().run();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
