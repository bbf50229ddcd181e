// Stand-in for the view tracker hearing the accessibility events of the views it wrapped.
package accessibility;

import android.view.View;

/**
 * Stand-in for the view tracker hearing the accessibility events of the views it wrapped.
 */
public interface DelegateTarget {
    void onViewEvent(View host, int eventType);
}
