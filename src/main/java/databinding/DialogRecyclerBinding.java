package databinding;

import android.view.View;

import com.fenviro.android.tv.ui.custom.CustomRecyclerView;

/**
 * A dialog made of one list: its root is the list, kind the dialog layout it comes from.
 */
public final class DialogRecyclerBinding implements V1.a_2 {
    public final CustomRecyclerView root;
    public final CustomRecyclerView recycler;
    public final int kind;

    /**
     * root and recycler are passed separately although the list is itself the root. kind names the
     * layout they came from.
     */
    public DialogRecyclerBinding(CustomRecyclerView root, CustomRecyclerView recycler, int kind) {
        this.root = root;
        this.recycler = recycler;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
