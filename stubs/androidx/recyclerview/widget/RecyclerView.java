// Stand-in for AndroidX's RecyclerView.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX's RecyclerView: a list view fed by an adapter. Every change the adapter
 * reports rebinds the whole list (one view per item, no recycling); the layout manager places the
 * views and the list scrolls to keep the focused or requested item in sight.
 */
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;

    private Adapter adapter;
    private LayoutManager layout;
    private ItemAnimator itemAnimator = new ItemAnimator();
    private boolean fixedSize;
    private int pendingScroll = NO_POSITION;
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setClipToPadding(true);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (this.layout != null) {
            this.layout.recyclerView = null;
        }
        this.layout = layout;
        if (layout != null) {
            layout.recyclerView = this;
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    private LayoutManager layout() {
        // With no layout manager set, AndroidX skips layout and shows nothing; this stub instead
        // installs a plain vertical, one-column LayoutManager on the first measure or layout.
        if (layout == null) {
            setLayoutManager(new LayoutManager());
        }
        return layout;
    }

    public void setHasFixedSize(boolean fixedSize) {
        // The flag is only stored and never read here, while AndroidX uses it to avoid relayout of
        // the list itself when only its items change.
        this.fixedSize = fixedSize;
    }

    public void setItemAnimator(ItemAnimator animator) {
        this.itemAnimator = animator;
    }

    public ItemAnimator getItemAnimator() {
        return itemAnimator;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    /** Short form of addItemDecoration. */
    public void i(ItemDecoration decoration) {
        addItemDecoration(decoration);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Short form of scrollToPosition. */
    public void i0(int position) {
        scrollToPosition(position);
    }

    public void scrollToPosition(int position) {
        pendingScroll = position;
        if (!isLayoutRequested() && getChildCount() > 0) {
            applyPendingScroll();
        }
    }

    public ViewHolder getChildViewHolder(View child) {
        return ((LayoutParams) child.getLayoutParams()).holder;
    }

    public int getChildAdapterPosition(View child) {
        return getChildViewHolder(child).position;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Every item has a child view, in order, here, so any position below the item count gives
        // a holder; AndroidX gives null for items not laid out, such as ones scrolled off.
        return position >= 0 && position < getChildCount() ? getChildViewHolder(getChildAt(position)) : null;
    }

    /** Recreates and binds one view per item, keeping focus on the same position if it had it. */
    void rebuild() {
        View focused = getFocusedChild();
        int focusedPosition = focused != null ? indexOfChild(focused) : NO_POSITION;
        removeAllViews();
        if (adapter != null) {
            for (int p = 0; p < adapter.getItemCount(); p++) {
                ViewHolder holder = adapter.createViewHolder(this, adapter.getItemViewType(p));
                adapter.bindViewHolder(holder, p);
                ViewGroup.LayoutParams given = holder.itemView.getLayoutParams();
                LayoutParams params = given == null ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT) : new LayoutParams(given);
                params.holder = holder;
                addView(holder.itemView, params);
            }
        }
        if (focusedPosition != NO_POSITION && getChildCount() > 0) {
            getChildAt(Math.min(focusedPosition, getChildCount() - 1)).requestFocus();
        }
        requestLayout();
    }

    void getItemOffsets(Rect out, View child) {
        out.setEmpty();
        Rect one = new Rect();
        for (ItemDecoration decoration : decorations) {
            one.setEmpty();
            decoration.getItemOffsets(one, child, this, new State(getChildCount()));
            out.left += one.left;
            out.top += one.top;
            out.right += one.right;
            out.bottom += one.bottom;
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int[] size = layout().measure(this, widthSpec, heightSpec);
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layout().layoutChildren(this);
        applyPendingScroll();
    }

    private void applyPendingScroll() {
        if (pendingScroll != NO_POSITION && pendingScroll < getChildCount()) {
            scrollIntoView(getChildAt(pendingScroll));
        }
        pendingScroll = NO_POSITION;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (!isLayoutRequested()) {
            scrollIntoView(child);
        }
    }

    /** Scrolls the least needed so the child lies inside the list, telling the scroll listeners. */
    void scrollIntoView(View child) {
        boolean vertical = layout().orientation == VERTICAL;
        int start = vertical ? child.getTop() : child.getLeft();
        int end = vertical ? child.getBottom() : child.getRight();
        int pos = vertical ? getScrollY() : getScrollX();
        int extent = vertical ? getHeight() - getPaddingTop() - getPaddingBottom() : getWidth() - getPaddingLeft() - getPaddingRight();
        int origin = vertical ? getPaddingTop() : getPaddingLeft();
        int target = pos;
        if (start - origin < pos) {
            target = start - origin;
        } else if (end - origin > pos + extent) {
            target = end - origin - extent;
        }
        if (target != pos) {
            int dx = vertical ? 0 : target - pos;
            int dy = vertical ? target - pos : 0;
            // This moves the view's own scroll offset, which AndroidX's RecyclerView does not use:
            // there scrollBy shifts the children through the layout manager.
            scrollBy(dx, dy);
            // Each listener hears idle (0) straight after every jump, with no dragging or settling
            // state, unlike AndroidX, whose smooth scrolls report SCROLL_STATE_SETTLING first.
            for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                listener.onScrolled(this, dx, dy);
                listener.onScrollStateChanged(this, 0);
            }
        }
    }

    /** Layout params that remember the view's holder. */
    public static class LayoutParams extends MarginLayoutParams {
        ViewHolder holder;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /** The state of a layout pass. */
    public static class State {
        private final int itemCount;

        public State(int itemCount) {
            this.itemCount = itemCount;
        }

        public int getItemCount() {
            return itemCount;
        }
    }

    /** Holds one item's view and where it is bound. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    /** Hears an adapter's changes; every range change counts as a change unless overridden. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        /**
         * AndroidX leaves the range callbacks empty; here they fall back to onChanged, so any
         * range change rebinds the whole list.
         */
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    }

    /** Makes and binds the views of a data set and tells its observers when it changes. */
    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.position = position;
            onBindViewHolder(holder, position, new ArrayList<>());
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            // Unlike AndroidX, which throws IllegalStateException on registering an observer twice
            // or unregistering one it does not hold, this list accepts duplicates and ignores
            // unknown observers.
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onChanged();
            }
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onItemRangeChanged(positionStart, itemCount);
            }
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onItemRangeInserted(positionStart, itemCount);
            }
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onItemRangeRemoved(positionStart, itemCount);
            }
        }
    }

    /** Adds space around items. */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.setEmpty();
        }
    }

    /** Item change animations; this list does not animate, so the object only marks the choice. */
    public static class ItemAnimator {
    }

    /** Hears the list scroll. */
    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /**
     * Places the list's views: rows (or columns) of spanCount views along the orientation, with
     * the given spacing between them and the decorations' offsets around each.
     */
    public static class LayoutManager {
        public RecyclerView recyclerView;
        public int orientation = VERTICAL;
        public int spanCount = 1;
        public int itemSpacing;
        public int lineSpacing;
        /** A fixed size of each item across the orientation, or 0 to share the width or height. */
        public int lineSize;

        public void requestLayout() {
            if (recyclerView != null) {
                recyclerView.requestLayout();
            }
        }

        public int getChildCount() {
            return recyclerView == null ? 0 : recyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return recyclerView == null ? null : recyclerView.getChildAt(index);
        }

        public int getWidth() {
            return recyclerView == null ? 0 : recyclerView.getWidth();
        }

        public int getPaddingLeft() {
            return recyclerView == null ? 0 : recyclerView.getPaddingLeft();
        }

        public int getPaddingRight() {
            return recyclerView == null ? 0 : recyclerView.getPaddingRight();
        }

        /** The child's left edge, less the space its decorations take. */
        public int getDecoratedLeft(View child) {
            Rect offsets = new Rect();
            recyclerView.getItemOffsets(offsets, child);
            return child.getLeft() - offsets.left;
        }

        /** The child's right edge, plus the space its decorations take. */
        public int getDecoratedRight(View child) {
            Rect offsets = new Rect();
            recyclerView.getItemOffsets(offsets, child);
            return child.getRight() + offsets.right;
        }

        public void scrollToPosition(int position) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(position);
            }
        }

        private static int resolve(int spec, int content) {
            int size = MeasureSpec.getSize(spec);
            switch (MeasureSpec.getMode(spec)) {
                case MeasureSpec.EXACTLY:
                    return size;
                case MeasureSpec.AT_MOST:
                    return Math.min(size, content);
                default:
                    return content;
            }
        }

        /**
         * AndroidX's LayoutManager is abstract and leaves measuring and placing to subclasses;
         * here the base class itself measures every child and sizes the list to fit all items
         * along the orientation.
         */
        int[] measure(RecyclerView rv, int widthSpec, int heightSpec) {
            boolean vertical = orientation == VERTICAL;
            int crossSpec = vertical ? widthSpec : heightSpec;
            int crossPadding = vertical ? rv.getPaddingLeft() + rv.getPaddingRight() : rv.getPaddingTop() + rv.getPaddingBottom();
            int crossAvailable = MeasureSpec.getMode(crossSpec) == MeasureSpec.UNSPECIFIED ? 0 : MeasureSpec.getSize(crossSpec) - crossPadding;
            int spans = Math.max(1, spanCount);
            int cell = lineSize > 0 ? lineSize : crossAvailable > 0 ? (crossAvailable - itemSpacing * (spans - 1)) / spans : 0;
            Rect offsets = new Rect();
            int along = 0;
            int lineExtent = 0;
            int crossMax = 0;
            for (int i = 0; i < rv.getChildCount(); i++) {
                View child = rv.getChildAt(i);
                rv.getItemOffsets(offsets, child);
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                int cellSpec = cell > 0 ? MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                if (vertical) {
                    child.measure(getChildMeasureSpec(cellSpec, offsets.left + offsets.right, lp.width),
                            lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : free);
                } else {
                    child.measure(lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY) : free,
                            getChildMeasureSpec(cellSpec, offsets.top + offsets.bottom, lp.height));
                }
                int childAlong = vertical ? child.getMeasuredHeight() + offsets.top + offsets.bottom : child.getMeasuredWidth() + offsets.left + offsets.right;
                int childCross = vertical ? child.getMeasuredWidth() + offsets.left + offsets.right : child.getMeasuredHeight() + offsets.top + offsets.bottom;
                lineExtent = Math.max(lineExtent, childAlong);
                crossMax = Math.max(crossMax, childCross * Math.min(spans, rv.getChildCount()) + itemSpacing * (Math.min(spans, rv.getChildCount()) - 1));
                if (i % spans == spans - 1 || i == rv.getChildCount() - 1) {
                    along += lineExtent + (i == rv.getChildCount() - 1 ? 0 : lineSpacing);
                    lineExtent = 0;
                }
            }
            int alongPadding = vertical ? rv.getPaddingTop() + rv.getPaddingBottom() : rv.getPaddingLeft() + rv.getPaddingRight();
            if (vertical) {
                return new int[] {resolve(widthSpec, crossMax + crossPadding), resolve(heightSpec, along + alongPadding)};
            }
            return new int[] {resolve(widthSpec, along + alongPadding), resolve(heightSpec, crossMax + crossPadding)};
        }

        void layoutChildren(RecyclerView rv) {
            boolean vertical = orientation == VERTICAL;
            int spans = Math.max(1, spanCount);
            Rect offsets = new Rect();
            int along = vertical ? rv.getPaddingTop() : rv.getPaddingLeft();
            int lineExtent = 0;
            int cross = vertical ? rv.getPaddingLeft() : rv.getPaddingTop();
            for (int i = 0; i < rv.getChildCount(); i++) {
                View child = rv.getChildAt(i);
                rv.getItemOffsets(offsets, child);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                if (vertical) {
                    child.layout(cross + offsets.left, along + offsets.top, cross + offsets.left + w, along + offsets.top + h);
                    cross += w + offsets.left + offsets.right + itemSpacing;
                    lineExtent = Math.max(lineExtent, h + offsets.top + offsets.bottom);
                } else {
                    child.layout(along + offsets.left, cross + offsets.top, along + offsets.left + w, cross + offsets.top + h);
                    cross += h + offsets.top + offsets.bottom + itemSpacing;
                    lineExtent = Math.max(lineExtent, w + offsets.left + offsets.right);
                }
                if (i % spans == spans - 1) {
                    along += lineExtent + lineSpacing;
                    lineExtent = 0;
                    cross = vertical ? rv.getPaddingLeft() : rv.getPaddingTop();
                }
            }
        }
    }
}
