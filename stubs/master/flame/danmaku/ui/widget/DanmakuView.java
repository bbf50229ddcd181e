// Stand-in for the danmaku library's view.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import danmaku.DrawHandler;
import danmakumodel.DanmakuEntry;
import render.DanmakuRenderer;

/** Draws the due items scrolling right to left over DURATION_MS, at its draw handler's (c) position. */
public class DanmakuView extends View {
    public static final long DURATION_MS = 4000L;

    /** The draw handler; null until prepared. */
    public DrawHandler c;
    /** Whether items are meant to show. */
    public boolean g = true;
    /** Whether items are cleared on the next show. */
    public boolean m;
    /** Tries made to resume while the view is not shown. */
    public int n;

    public final List<DanmakuEntry> entries = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public DanmakuRenderer renderer = (canvas, p, entry, x, y) -> {
        p.setColor(entry.color);
        canvas.drawText(entry.text, x, y, p);
    };

    public DanmakuView(Context context) {
        super(context);
        paint.setTextSize(32.0F);
    }

    /** True when the view is shown, so a resume may go ahead. */
    public static boolean a(DanmakuView view) {
        return view.isShown();
    }

    /** Creates the draw handler on the main looper and prepares it. */
    public void d() {
        if (c == null) {
            c = new DrawHandler(Looper.getMainLooper(), this);
            c.sendEmptyMessage(5);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        DrawHandler handler = c;
        if (handler == null || !handler.danmakusVisible || !g) {
            return;
        }
        long now = handler.position;
        float lineHeight = paint.getTextSize() * 1.2F;
        int row = 0;
        for (DanmakuEntry entry : entries) {
            long age = now - entry.time;
            if (age < 0 || age > DURATION_MS) {
                continue;
            }
            float width = paint.measureText(entry.text);
            float x = getWidth() - (getWidth() + width) * age / DURATION_MS;
            renderer.draw(canvas, paint, entry, x, lineHeight * (row + 1));
            row = (row + 1) % Math.max(1, (int) (getHeight() / lineHeight));
        }
    }
}
