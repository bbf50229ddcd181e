// Stand-in for the media engine's DASH manifest (shortened).
package N0;

import java.util.List;

public final class c_2 {
    public final boolean dynamic;
    public final long durationMs;
    public final List<Period> periods;

    /**
     * minBufferTimeMs is dropped here; the engine's manifest keeps it.
     */
    public c_2(boolean dynamic, long durationMs, long minBufferTimeMs, List<Period> periods) {
        this.dynamic = dynamic;
        this.durationMs = durationMs;
        this.periods = periods;
    }

    public static final class Period {
        public final String id;
        public final List<Representation> representations;

        /**
         * startMs is dropped here; the engine's Period keeps it.
         */
        public Period(String id, long startMs, List<Representation> representations) {
            this.id = id;
            this.representations = representations;
        }
    }

    public static final class Representation {
        public final String id;
        public final String mimeType;
        public final int bandwidth;
        public final String baseUrl;

        public Representation(String id, String mimeType, int bandwidth, String baseUrl) {
            this.id = id;
            this.mimeType = mimeType;
            this.bandwidth = bandwidth;
            this.baseUrl = baseUrl;
        }
    }
}
