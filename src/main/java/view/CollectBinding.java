package view;

import android.view.View;

/**
 * The views of the video screen's collect section; only its root is looked at.
 */
public final class CollectBinding implements V1.a_2 {
    public final View root;

    /**
     * Only the root view is kept.
     */
    public CollectBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
