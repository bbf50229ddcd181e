// Stand-in for Guava's ImmutableList.of for one index.
package common;

import java.util.Collections;

public final class UrlUtils {
    public static Endpoint of(int index) {
        return new Endpoint(Collections.singletonList(index));
    }
}
