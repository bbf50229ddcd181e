package buffers;

/** Stand-in for the owner that takes back a released decoder output buffer. */
public interface OutputBufferOwner {
    void releaseOutputBuffer(OutputBuffer buffer);
}
