// Stand-in for AndroidX transition's pending scene change.
package transition;

import android.view.View;
import android.view.ViewGroup;

/** Once performed, the scene root shows the new scene's view in place of what it held; later performs do nothing. */
public final class PendingTransition {
    public final ViewGroup sceneRoot;
    public final View scene;
    public boolean performed;

    public PendingTransition(ViewGroup sceneRoot, View scene) {
        this.sceneRoot = sceneRoot;
        this.scene = scene;
    }

    public void perform() {
        if (performed) {
            return;
        }
        performed = true;
        sceneRoot.removeAllViews();
        sceneRoot.addView(scene);
    }
}
