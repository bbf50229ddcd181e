package databinding;

import android.view.View;

import com.fenviro.android.tv.R;
import com.fenviro.android.tv.ui.custom.CustomRecyclerView;

/** The views of a list dialog: its root and its list, and which dialog layout (kind) they come from. */
public final class DialogListBinding {
    public final View root;
    public final CustomRecyclerView list;
    public final int kind;

    public DialogListBinding(View root, CustomRecyclerView list, int kind) {
        this.root = root;
        this.list = list;
        this.kind = kind;
    }

    public static DialogListBinding inflate(android.view.LayoutInflater inflater) {
        // Inflated without a parent, so the root is not attached to anything yet.
        View root = inflater.inflate(R.layout.dialog_list, null, false);
        CustomRecyclerView list = (CustomRecyclerView) I6.g_2.p(root, R.id.recycler);
        // A layout without the recycler fails here, naming the resource, rather than later on use.
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.recycler));
        }
        // Kind 3 marks bindings built from dialog_list.
        return new DialogListBinding(root, list, 3);
    }
}
