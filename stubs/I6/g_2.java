package I6;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the view binding lookup: the first child view (at any depth) with an id. */
public final class g_2 {

    public static View p(View root, int id) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            View found = child.getId() == id ? child : p(child, id);
            if (found != null) return found;
        }
        return null;
    }
}
