// Stand-in for the media engine's Loader.Callback (shortened).
package S0;

import java.io.IOException;

public interface h {
    void u(j_2 loadable, long elapsedRealtimeMs, long loadDurationMs);

    void h(j_2 loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    C1.f_2 t(j_2 loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);
}
