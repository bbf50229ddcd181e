// Stand-in for the media engine's ParsableByteArray (shortened).
package q0;

public final class r_2 {
    public final byte[] a;
    private int position;

    public r_2(int limit) {
        this.a = new byte[limit];
    }

    public void H(int position) {
        this.position = position;
    }

    public void I(int bytes) {
        position += bytes;
    }

    public int y() {
        int value = (a[position] & 0xFF) << 16 | (a[position + 1] & 0xFF) << 8 | (a[position + 2] & 0xFF);
        position += 3;
        return value;
    }

    public int u() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = value << 7 | (a[position + i] & 0x7F);
        }
        position += 4;
        return value;
    }
}
