// Stand-in for the media engine's default track selector (shortened).
package R0;

import y0.a0_2;

public class p_2 implements a0_2 {
    public boolean invalidated;

    public void j() {
        invalidated = true;
    }
}
