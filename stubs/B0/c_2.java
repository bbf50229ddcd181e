// Stand-in for the media engine's ID3 frame predicate (shortened).
package B0;

public final class c_2 {
    private final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    public boolean a(int majorVersion, int id0, int id1, int id2, int id3) {
        if (kind != 4) {
            return true;
        }
        return (id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || majorVersion == 2))
                || (id0 == 'M' && id1 == 'L' && id2 == 'L' && (id3 == 'T' || majorVersion == 2));
    }
}
