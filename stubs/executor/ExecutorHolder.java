package executor;

import java.util.concurrent.Executor;

/** Stand-in for the image loader's executors; DEFAULT runs a task on the calling thread. */
public final class ExecutorHolder {
    public static final Executor DEFAULT = Runnable::run;
}
