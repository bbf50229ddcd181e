package buffers;

/** Stand-in for the decoder output buffer base: a time and flags, reset by clear(). */
public abstract class OutputBuffer {
    public long timeUs;
    public int flags;

    public void clear() {
        timeUs = 0;
        flags = 0;
    }
}
