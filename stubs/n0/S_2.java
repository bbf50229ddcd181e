package n0;

/** Stand-in for the media engine's Timeline.Period (shortened). */
public final class S_2 {
    public Object uid;
    public long positionInWindowUs;
    public long[] adGroupTimesUs = new long[0];

    public S_2 set(Object uid, long positionInWindowUs, long[] adGroupTimesUs) {
        this.uid = uid;
        this.positionInWindowUs = positionInWindowUs;
        this.adGroupTimesUs = adGroupTimesUs;
        return this;
    }

    public long g() {
        return positionInWindowUs;
    }

    public int b(long positionUs) {
        for (int i = 0; i < adGroupTimesUs.length; i++) {
            if (adGroupTimesUs[i] > positionUs) {
                return i;
            }
        }
        return -1;
    }
}
