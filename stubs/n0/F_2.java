// Stand-in for the media engine's Metadata (shortened): the entries read from a stream.
package n0;

import java.util.List;

public final class F_2 {
    public final List<?> a;

    public F_2(List<?> entries) {
        this.a = entries;
    }
}
