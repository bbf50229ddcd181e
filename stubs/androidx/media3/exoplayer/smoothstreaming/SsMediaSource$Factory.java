package androidx.media3.exoplayer.smoothstreaming;

import O0.F_2;
import t0.g_2;

/**
 * Stand-in for the media engine's SsMediaSource factory, built from a data source factory.
 */
public final class SsMediaSource$Factory implements F_2 {
    public final g_2 dataSourceFactory;

    public SsMediaSource$Factory(g_2 dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }
}
