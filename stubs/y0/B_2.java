package y0;

import n0.O_2;
import n0.U_2;

/** Stand-in for the media engine's player (shortened). */
public class B_2 implements O_2 {
    public U_2 timeline = new U_2();
    public int periodIndex;
    public long positionMs;
    public int adGroupIndex = -1;
    public int adIndexInAdGroup = -1;

    public U_2 z() {
        return timeline;
    }

    public int w() {
        return periodIndex;
    }

    public boolean H() {
        return adGroupIndex != -1;
    }

    public long x() {
        return positionMs;
    }

    public int t() {
        return adGroupIndex;
    }

    public int u() {
        return adIndexInAdGroup;
    }
}
