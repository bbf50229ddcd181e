// Stand-in for Guava's ImmutableList.of for one index.
package common;

import java.util.Collections;

/**
 * Makes index lists.
 */
public final class UrlUtils {
    private UrlUtils() {}

    public static Endpoint of(int index) {
        return new Endpoint(Collections.singletonList(index));
    }
}
