package databinding;

import android.view.View;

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
        View root = inflater.inflate(2131624053, null, false);
        CustomRecyclerView list = (CustomRecyclerView) I6.g_2.p(root, 2131428126);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131428126));
        }
        return new DialogListBinding(root, list, 3);
    }
}
