package u0;

import java.util.ArrayList;
import java.util.TreeSet;

/** Stand-in for the cache's entry for one content key (shortened). */
public final class k_2 {
    public final int a;
    public final String b;
    public final TreeSet<Object> c = new TreeSet<>();
    public final ArrayList<Object> d = new ArrayList<>();
    public q e;

    public k_2(int id, String key, q metadata) {
        this.a = id;
        this.b = key;
        this.e = metadata;
    }
}
