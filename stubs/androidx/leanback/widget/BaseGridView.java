// Stand-in for leanback's base grid.
package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Stand-in for leanback's base grid: a list with a selected position that follows focus and is
 * kept in sight, and listeners of the selection.
 */
public abstract class BaseGridView extends RecyclerView {
    private int selectedPosition;
    private final ArrayList<OnChildViewHolderSelectedListener> selectionListeners = new ArrayList<>();
    protected final GridLayoutManager grid;

    protected BaseGridView(Context context, AttributeSet attrs, int orientation) {
        super(context, attrs);
        grid = new GridLayoutManager(orientation);
        setLayoutManager(grid);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** Selects the position and scrolls to it; the view takes focus when the grid has it. */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        scrollToPosition(position);
        if (hasFocus() && position >= 0 && position < getChildCount()) {
            getChildAt(position).requestFocus();
        }
        notifySelected();
    }

    /** Short form of setSelectedPosition. */
    @Override
    public void i0(int position) {
        setSelectedPosition(position);
    }

    /** Adds a listener of the selection (addOnChildViewHolderSelectedListener). */
    public void r0(OnChildViewHolderSelectedListener listener) {
        selectionListeners.add(listener);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        int position = indexOfChild(child);
        if (position != selectedPosition) {
            selectedPosition = position;
            notifySelected();
        }
    }

    private void notifySelected() {
        ViewHolder holder = findViewHolderForAdapterPosition(selectedPosition);
        for (OnChildViewHolderSelectedListener listener : new ArrayList<>(selectionListeners)) {
            listener.onChildViewHolderSelected(this, holder, selectedPosition, 0);
        }
    }
}
