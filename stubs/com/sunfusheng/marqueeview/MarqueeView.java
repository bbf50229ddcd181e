// Stand-in for the MarqueeView library's view: shows its notices one at a time; b is startWithList.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's ViewFlipper, this swaps the text in place with no animation.
 */
public class MarqueeView extends TextView {
    private static final long INTERVAL_MS = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> notices = new ArrayList<>();
    private int position;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (notices.isEmpty()) return;
            position = (position + 1) % notices.size();
            setText(notices.get(position));
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts showing the texts from the first. */
    public void b(List<String> list) {
        handler.removeCallbacks(next);
        notices.clear();
        notices.addAll(list);
        position = 0;
        setText(notices.isEmpty() ? "" : notices.get(0));
        if (notices.size() > 1) handler.postDelayed(next, INTERVAL_MS);
    }

    /** The index of the text shown. */
    public int getPosition() {
        return position;
    }
}
