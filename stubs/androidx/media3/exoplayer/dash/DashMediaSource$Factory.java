package androidx.media3.exoplayer.dash;

import O0.F_2;
import t0.g_2;

/**
 * Stand-in for the media engine's DashMediaSource factory, built from a data source factory.
 */
public final class DashMediaSource$Factory implements F_2 {
    public final g_2 dataSourceFactory;

    public DashMediaSource$Factory(g_2 dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }
}
