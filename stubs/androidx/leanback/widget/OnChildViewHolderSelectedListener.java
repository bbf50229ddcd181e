// Stand-in for leanback's listener of a grid's selected child.
package androidx.leanback.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for leanback's listener of a grid's selected child.
 */
public abstract class OnChildViewHolderSelectedListener {
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
    }
}
