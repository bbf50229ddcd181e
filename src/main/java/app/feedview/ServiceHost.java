/*
 * Lazily builds one process-wide holder that wires a SessionAnalyzer with two fresh Checkpoint
 * objects and a SessionData. It also starts a dedicated handler thread for background work.
 */
package app.feedview;

import android.os.Handler;
import android.os.HandlerThread;

/** The SDK's shared session analyzer and background handler. */
public final class ServiceHost {
    private static ServiceHost instance;
    public final SessionAnalyzer sessionManager;
    public final Handler handler;

    private ServiceHost() {
        SessionAnalyzer analyzer = new SessionAnalyzer();
        analyzer.manualCheckpoint = new Checkpoint();
        analyzer.autoCheckpoint = new Checkpoint();
        analyzer.sessionData = new SessionData();
        sessionManager = analyzer;
        HandlerThread thread = new HandlerThread("statServiceThread");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /**
     * Synchronized so that concurrent first calls still create one instance and one thread.
     */
    public static synchronized ServiceHost getInstance() {
        if (instance == null) {
            instance = new ServiceHost();
        }
        return instance;
    }
}
