// Stand-in for the view tracker hearing the accessibility events of the views it wrapped.
package accessibility;

import android.view.View;

public interface DelegateTarget {
    void onViewEvent(View host, int eventType);
}
