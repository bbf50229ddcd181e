// Stand-in for one axis of leanback's window alignment.
package androidx.leanback.widget;

/**
 * Stand-in for one axis of leanback's window alignment: where the selected item is held in the
 * window along one direction (an offset in pixels plus a percent of the window size).
 */
public final class w0_2 {
    public int size;
    public int offset;
    public float offsetPercent = 50.0F;

    @Override
    public String toString() {
        return "size=" + size + " offset=" + offset + " percent=" + offsetPercent;
    }
}
