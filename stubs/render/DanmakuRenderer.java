// Stand-in for the danmaku library's renderer: draws one item at a place.
package render;

import android.graphics.Canvas;
import android.graphics.Paint;

import danmakumodel.DanmakuEntry;

public interface DanmakuRenderer {
    void draw(Canvas canvas, Paint paint, DanmakuEntry entry, float x, float y);
}
