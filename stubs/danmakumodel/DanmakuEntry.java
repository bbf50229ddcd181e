// Stand-in for the danmaku library's item: a line of text shown from a media time on.
package danmakumodel;

public final class DanmakuEntry {
    public final String text;
    public final long time;
    public final int color;

    public DanmakuEntry(String text, long time, int color) {
        this.text = text;
        this.time = time;
        this.color = color;
    }
}
