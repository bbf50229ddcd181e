// Stand-in for the media engine's MediaCodec audio renderer (shortened).
package A0;

import y0.C_2;

public class i0_2 extends y0.d {
    public A_2 O0;
    public boolean W0;
    public C_2 Y0;
    public boolean Z0;

    public i0_2(A_2 eventDispatcher) {
        this.O0 = eventDispatcher;
    }
}
