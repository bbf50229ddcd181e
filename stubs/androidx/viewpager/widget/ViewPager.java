// Stand-in for androidx.viewpager.widget.ViewPager: shows one page of its adapter at a time.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Shows the current page of its adapter and tells listeners which page was selected.
 */
public class ViewPager extends FrameLayout {

    /** Hears page selection. */
    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private PagerAdapter adapter;
    private int currentItem;
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getId() == NO_ID) setId(generateViewId());
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        if (adapter == null) return;
        adapter.pager = this;
        if (adapter.getCount() > 0) adapter.c(this, 0);
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        // Out-of-range items are ignored here, unlike AndroidX, which clamps them to the first or
        // last page.
        if (adapter == null || item < 0 || item >= adapter.getCount()) return;
        boolean changed = item != currentItem;
        currentItem = item;
        adapter.c(this, item);
        if (changed) for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.onPageSelected(item);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    void dataSetChanged() {
        if (adapter != null && currentItem >= adapter.getCount()) setCurrentItem(Math.max(0, adapter.getCount() - 1));
    }
}
