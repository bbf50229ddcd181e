package n0;

/** Stand-in for the media engine's Timeline (shortened): a fixed list of periods. */
public class U_2 {
    private final S_2[] periods;

    public U_2(S_2... periods) {
        this.periods = periods;
    }

    public boolean q() {
        return periods.length == 0;
    }

    public Object m(int periodIndex) {
        return periods[periodIndex].uid;
    }

    public S_2 f(int periodIndex, S_2 period) {
        S_2 source = periods[periodIndex];
        return period.set(source.uid, source.positionInWindowUs, source.adGroupTimesUs);
    }

    public int b(Object uid) {
        for (int i = 0; i < periods.length; i++) {
            if (periods[i].uid.equals(uid)) {
                return i;
            }
        }
        return -1;
    }
}
