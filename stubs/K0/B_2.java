// Stand-in for the media engine's RTSP session timing (shortened).
package K0;

public final class B_2 {
    public final long a;
    public final long b;

    public B_2(long start, long end) {
        this.a = start;
        this.b = end;
    }
}
