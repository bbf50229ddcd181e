package okhttp3;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** Stand-in for newer OkHttp's async DNS (4.12 lacks it); Companion joins resolvers in one lookup. */
public interface AsyncDns {
    void query(String hostname, Callback callback);

    /** Receives the answer of one resolver. */
    interface Callback {
        void onResponse(String hostname, List<InetAddress> addresses);

        void onFailure(String hostname, IOException e);
    }

    /** Helpers over several resolvers. */
    final class Companion {
        /** Asks all resolvers at once; every address found, or UnknownHostException when none. */
        public static List<InetAddress> a(AsyncDns[] resolvers, String hostname) throws UnknownHostException {
            CountDownLatch latch = new CountDownLatch(resolvers.length);
            List<InetAddress> found = new ArrayList<>();
            List<IOException> failures = new ArrayList<>();
            for (AsyncDns resolver : resolvers) {
                resolver.query(hostname, new Callback() {
                    @Override
                    public void onResponse(String host, List<InetAddress> addresses) {
                        synchronized (found) {
                            found.addAll(addresses);
                        }
                        latch.countDown();
                    }

                    @Override
                    public void onFailure(String host, IOException e) {
                        synchronized (found) {
                            failures.add(e);
                        }
                        latch.countDown();
                    }
                });
            }
            try {
                latch.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new UnknownHostException("Interrupted");
            }
            synchronized (found) {
                if (found.isEmpty()) {
                    UnknownHostException error = new UnknownHostException(hostname);
                    for (IOException failure : failures) {
                        error.addSuppressed(failure);
                    }
                    throw error;
                }
                return found;
            }
        }
    }
}
