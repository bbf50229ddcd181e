package content;

import android.view.View;

import N.f_2;

/** Stand-in for AndroidX's ViewCompat.performReceiveContent. */
public final class ViewSupport {
    public static f_2 performReceiveContent(View view, f_2 payload) {
        // Ignores receive-content listeners, unlike AndroidX.
        if (view instanceof ContentReceiver) {
            return ((ContentReceiver) view).onReceiveContent(payload);
        }
        return payload;
    }
}
