/*
 * Reads the list column count from preferences, five when unset.
 */
package setting;

import com.github.catvod.utils.b_2;

/** List settings. */
public final class Settings {

    public static int getColumns() {
        return b_2.k("columns", 5);
    }
}
