// Stand-in for the media engine's ExtractorInput (shortened) over bytes in memory.
package W0;

import java.io.EOFException;

public class l_2 {
    private final byte[] data;
    public int f;

    public l_2(byte[] data) {
        this.data = data;
    }

    public boolean i(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException {
        if (!ensure(length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(data, f, target, offset, length);
        f += length;
        return true;
    }

    public boolean c(int length, boolean allowEndOfInput) throws EOFException {
        if (!ensure(length, allowEndOfInput)) {
            return false;
        }
        f += length;
        return true;
    }

    private boolean ensure(int length, boolean allowEndOfInput) throws EOFException {
        int available = data.length - f;
        if (available >= length) {
            return true;
        }
        if (allowEndOfInput && available == 0) {
            return false;
        }
        throw new EOFException();
    }
}
