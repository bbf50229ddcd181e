// Stand-in for the DLNA renderer service; f is its shortened service state (0 until it runs).
package com.android.cast.dlna.dmr;

public final class DLNARendererService {
    public static int f;
}
