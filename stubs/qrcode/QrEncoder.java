// Stand-in for ZXing's QR code writer: byte mode, error correction level L, versions 1 to 5, mask 0.
package qrcode;

import java.nio.charset.StandardCharsets;

/** Modules row by row (true is dark), without the quiet zone. */
public final class QrEncoder {
    private static final int[] DATA = {0, 19, 34, 55, 80, 108};
    private static final int[] EC = {0, 7, 10, 15, 20, 26};

    public static boolean[][] encode(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        int version = 1;
        while (version <= 5 && bytes.length + 2 > DATA[version]) version++;
        if (version > 5) throw new IllegalArgumentException("text too long for a QR code");
        byte[] data = new byte[DATA[version]];
        int bit = 0;
        bit = put(data, bit, 4, 4);
        bit = put(data, bit, bytes.length, 8);
        for (byte b : bytes) bit = put(data, bit, b & 0xFF, 8);
        for (int i = (bit + 4 + 7) / 8, pad = 0xEC; i < data.length; i++, pad ^= 0xEC ^ 0x11) data[i] = (byte) pad;
        byte[] ec = remainder(data, EC[version]);
        byte[] all = new byte[data.length + ec.length];
        System.arraycopy(data, 0, all, 0, data.length);
        System.arraycopy(ec, 0, all, data.length, ec.length);
        int size = version * 4 + 17;
        boolean[][] dark = new boolean[size][size];
        boolean[][] fixed = new boolean[size][size];
        for (int i = 0; i < size; i++) {
            set(dark, fixed, 6, i, i % 2 == 0);
            set(dark, fixed, i, 6, i % 2 == 0);
        }
        int[][] centres = {{3, 3}, {size - 4, 3}, {3, size - 4}};
        for (int[] c : centres) {
            for (int dy = -4; dy <= 4; dy++) {
                for (int dx = -4; dx <= 4; dx++) {
                    int x = c[0] + dx, y = c[1] + dy, d = Math.max(Math.abs(dx), Math.abs(dy));
                    if (x >= 0 && y >= 0 && x < size && y < size) set(dark, fixed, x, y, d != 2 && d != 4);
                }
            }
        }
        if (version > 1) {
            int p = version * 4 + 10;
            for (int dy = -2; dy <= 2; dy++) {
                for (int dx = -2; dx <= 2; dx++) set(dark, fixed, p + dx, p + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
            }
        }
        int format = 1 << 3;
        int rem = format;
        for (int i = 0; i < 10; i++) rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
        int bits = (format << 10 | rem) ^ 0x5412;
        for (int i = 0; i <= 5; i++) set(dark, fixed, 8, i, bit(bits, i));
        set(dark, fixed, 8, 7, bit(bits, 6));
        set(dark, fixed, 8, 8, bit(bits, 7));
        set(dark, fixed, 7, 8, bit(bits, 8));
        for (int i = 9; i < 15; i++) set(dark, fixed, 14 - i, 8, bit(bits, i));
        for (int i = 0; i < 8; i++) set(dark, fixed, size - 1 - i, 8, bit(bits, i));
        for (int i = 8; i < 15; i++) set(dark, fixed, 8, size - 15 + i, bit(bits, i));
        set(dark, fixed, 8, size - 8, true);
        int i = 0;
        for (int right = size - 1; right >= 1; right -= 2) {
            if (right == 6) right = 5;
            for (int vert = 0; vert < size; vert++) {
                for (int j = 0; j < 2; j++) {
                    int x = right - j;
                    int y = ((right + 1) & 2) == 0 ? size - 1 - vert : vert;
                    if (fixed[y][x]) continue;
                    boolean on = i < all.length * 8 && bit(all[i >>> 3], 7 - (i & 7));
                    i++;
                    dark[y][x] = on ^ ((x + y) % 2 == 0);
                }
            }
        }
        return dark;
    }

    private static int put(byte[] data, int bit, int value, int length) {
        for (int i = length - 1; i >= 0; i--, bit++) {
            if (((value >>> i) & 1) != 0) data[bit >>> 3] |= (byte) (0x80 >>> (bit & 7));
        }
        return bit;
    }

    private static void set(boolean[][] dark, boolean[][] fixed, int x, int y, boolean on) {
        dark[y][x] = on;
        fixed[y][x] = true;
    }

    private static boolean bit(int value, int i) {
        return ((value >>> i) & 1) != 0;
    }

    /** Reed-Solomon error correction codewords of data over GF(256). */
    private static byte[] remainder(byte[] data, int degree) {
        int[] divisor = new int[degree];
        divisor[degree - 1] = 1;
        int root = 1;
        for (int i = 0; i < degree; i++) {
            for (int j = 0; j < degree; j++) {
                divisor[j] = multiply(divisor[j], root);
                if (j + 1 < degree) divisor[j] ^= divisor[j + 1];
            }
            root = multiply(root, 2);
        }
        int[] result = new int[degree];
        for (byte b : data) {
            int factor = (b & 0xFF) ^ result[0];
            System.arraycopy(result, 1, result, 0, degree - 1);
            result[degree - 1] = 0;
            for (int j = 0; j < degree; j++) result[j] ^= multiply(divisor[j], factor);
        }
        byte[] out = new byte[degree];
        for (int j = 0; j < degree; j++) out[j] = (byte) result[j];
        return out;
    }

    private static int multiply(int x, int y) {
        int z = 0;
        for (int i = 7; i >= 0; i--) {
            z = (z << 1) ^ ((z >>> 7) * 0x11D);
            z ^= ((y >>> i) & 1) * x;
        }
        return z;
    }
}
