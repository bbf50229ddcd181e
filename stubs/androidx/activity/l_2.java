package androidx.activity;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AndroidX activity's FullyDrawnReporter: reports once no reporter is drawing. */
public class l_2 {
    public final Object lock = new Object();
    private final Runnable reportFullyDrawn;
    public int reporterCount;
    public boolean reportPosted;
    public boolean reportedFullyDrawn;
    public final List<Runnable> onReportCallbacks = new ArrayList<>();

    public l_2(Runnable reportFullyDrawn) {
        this.reportFullyDrawn = reportFullyDrawn;
    }

    /** The posted report: runs once, when no reporter is left and nothing was reported yet. */
    public static void a(l_2 reporter) {
        synchronized (reporter.lock) {
            reporter.reportPosted = false;
            if (reporter.reporterCount == 0 && !reporter.reportedFullyDrawn) {
                reporter.reportFullyDrawn.run();
                reporter.reportedFullyDrawn = true;
                for (Runnable callback : reporter.onReportCallbacks) {
                    callback.run();
                }
                reporter.onReportCallbacks.clear();
            }
        }
    }
}
