// Stand-in for Guava's list multimap builder (shortened).
package u4;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class K_2 {
    public final LinkedHashMap<String, List<String>> a;

    public K_2(int expectedKeys) {
        // expectedKeys is ignored; in Guava it is only a sizing hint.
        a = new LinkedHashMap<>();
    }

    public K_2 b(String key, String value) {
        a.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        return this;
    }
}
