// Stand-in for leanback's presenter selector: picks the presenter of an item.
package selector;

import androidx.leanback.widget.O_2;

public abstract class BaseSelector {
    public abstract O_2 getPresenter(Object item);

    /** Throws IllegalArgumentException with the message when the condition fails. */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
