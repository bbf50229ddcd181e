// Stand-in for a wrapping accessibility delegate.
package accessibility;

import android.view.View;

/** Keeps the view's own delegate (may be null) and tells the target of each event the view sends. */
public final class DelegateEntry extends View.AccessibilityDelegate {
    public final View.AccessibilityDelegate delegate;
    public final DelegateTarget target;

    public DelegateEntry(View.AccessibilityDelegate delegate, DelegateTarget target) {
        this.delegate = delegate;
        this.target = target;
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
        target.onViewEvent(host, eventType);
        if (delegate != null) {
            delegate.sendAccessibilityEvent(host, eventType);
        } else {
            super.sendAccessibilityEvent(host, eventType);
        }
    }
}
