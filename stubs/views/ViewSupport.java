// Stand-in for AndroidX's view compat helper: the property animators made for views so far.
package views;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap<Object, Object> propertyAnimators = new WeakHashMap<>();

    /** Moves the view sideways by offset pixels. */
    public static void offsetLeftAndRight(android.view.View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
