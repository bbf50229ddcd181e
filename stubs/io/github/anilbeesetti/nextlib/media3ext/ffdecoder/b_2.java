// Stand-in for the ffmpeg extension's decoder audio renderer (shortened).
package io.github.anilbeesetti.nextlib.media3ext.ffdecoder;

import A0.A_2;

public class b_2 {
    public final A_2 r;
    public boolean Q;
    public boolean W;

    public b_2(A_2 eventDispatcher) {
        this.r = eventDispatcher;
    }
}
