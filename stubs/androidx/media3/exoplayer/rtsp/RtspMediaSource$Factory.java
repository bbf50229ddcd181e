package androidx.media3.exoplayer.rtsp;

import O0.F_2;

/**
 * Stand-in for the media engine's RtspMediaSource factory, which needs no data source factory.
 */
public final class RtspMediaSource$Factory implements F_2 {
}
