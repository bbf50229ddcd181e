// Stand-in for the danmaku library's sync point: the item the timer last lined up with.
package danmaku;

import danmakumodel.DanmakuEntry;

public final class DanmakuSync {
    public DanmakuEntry entry;
}
