package u0;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the cache's content metadata (shortened): named byte values in b; c is empty. */
public final class q {
    public static final q c = new q(new HashMap<>());

    public final Map<String, byte[]> b;

    public q(Map<String, byte[]> values) {
        this.b = Collections.unmodifiableMap(values);
    }
}
