// Stand-in for androidx.viewpager.widget.PagerAdapter: c is instantiateItem, d notifyDataSetChanged.
package androidx.viewpager.widget;

import android.view.ViewGroup;

/**
 * Hands a pager the object shown at each position.
 */
public abstract class PagerAdapter {
    ViewPager pager;

    public abstract int getCount();

    /** The object of the page at position, made and put into container when needed. */
    public abstract Object c(ViewGroup container, int position);

    /** Tells the pager the pages changed. */
    public void d() {
        // AndroidX also notifies registered DataSetObservers; this stub tells only its pager.
        if (pager != null) pager.dataSetChanged();
    }
}
