package androidx.media3.exoplayer.hls;

import O0.F_2;
import t0.g_2;

/**
 * Stand-in for the media engine's HlsMediaSource factory, built from a data source factory.
 */
public final class HlsMediaSource$Factory implements F_2 {
    public final g_2 dataSourceFactory;

    public HlsMediaSource$Factory(g_2 dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }
}
