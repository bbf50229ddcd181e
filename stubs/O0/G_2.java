package O0;

import java.util.Objects;

/** Stand-in for the media engine's MediaPeriodId (shortened). */
public final class G_2 {
    public final Object a;
    public final int b;
    public final int c;
    public final long d;
    public final int e;

    public G_2(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber, int nextAdGroupIndex) {
        this.a = periodUid;
        this.b = adGroupIndex;
        this.c = adIndexInAdGroup;
        this.d = windowSequenceNumber;
        this.e = nextAdGroupIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof G_2)) {
            return false;
        }
        G_2 other = (G_2) o;
        return a.equals(other.a) && b == other.b && c == other.c && d == other.d && e == other.e;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c, d, e);
    }
}
