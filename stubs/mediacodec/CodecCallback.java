package mediacodec;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.util.ArrayDeque;

/** Stand-in for media3's asynchronous MediaCodec callback. */
public class CodecCallback extends MediaCodec.Callback {
    public final Object lock = new Object();
    public boolean shutDown;
    public long pendingFlushCount;
    public final ArrayDeque<Integer> inputBuffers = new ArrayDeque<>();
    public final ArrayDeque<Integer> outputBuffers = new ArrayDeque<>();
    public MediaFormat pendingFormat;
    public IllegalStateException exception;

    public void setException(IllegalStateException e) {
        synchronized (lock) {
            if (exception == null) {
                exception = e;
            }
        }
    }

    public void flush() {
        inputBuffers.clear();
        outputBuffers.clear();
        pendingFormat = null;
    }

    @Override
    public void onInputBufferAvailable(MediaCodec codec, int index) {
        synchronized (lock) {
            inputBuffers.add(index);
        }
    }

    @Override
    public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        synchronized (lock) {
            // Only the index is queued; media3 also keeps each BufferInfo and orders format
            // changes among output buffers.
            outputBuffers.add(index);
        }
    }

    @Override
    public void onError(MediaCodec codec, MediaCodec.CodecException e) {
        setException(e);
    }

    @Override
    public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        synchronized (lock) {
            pendingFormat = format;
        }
    }
}
