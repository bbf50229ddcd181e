// Stand-in for the danmaku library's sync point.
package danmaku;

import danmakumodel.DanmakuEntry;

/**
 * Stand-in for the danmaku library's sync point: the item the timer last lined up with.
 */
public final class DanmakuSync {
    public DanmakuEntry entry;
}
