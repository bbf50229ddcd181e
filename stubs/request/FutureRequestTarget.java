/*
 * Blocks get() on a latch, lacking the library target's cancel and timeout.
 */
package request;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

/** Stand-in for the image loader's future target: get() waits for the loaded resource. */
public final class FutureRequestTarget {
    private final CountDownLatch done = new CountDownLatch(1);
    private Object resource;
    private Exception failure;

    public void onResourceReady(Object resource) {
        this.resource = resource;
        done.countDown();
    }

    public void onLoadFailed(Exception failure) {
        this.failure = failure;
        done.countDown();
    }

    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return resource;
    }
}
