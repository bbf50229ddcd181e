// Stand-in for the media engine's DASH media source (shortened).
package B0;

public class k_2 {
    public long E = -9223372036854775807L;
    public int processed;
    public boolean refreshScheduled;

    public void z(boolean scheduleRefresh) {
        processed++;
        refreshScheduled = scheduleRefresh;
    }
}
