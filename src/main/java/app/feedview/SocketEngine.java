package app.feedview;

import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;

/** A live socket to the collector, written by a writer thread; an I/O failure closes it. */
public final class SocketEngine {
    public final LinkedBlockingQueue<ByteBuffer> outQueue = new LinkedBlockingQueue<>();
    public final Socket socket;
    public volatile boolean closed;

    public SocketEngine(Socket socket) {
        this.socket = socket;
    }

    public void send(byte[] data) {
        // Once closed, sends are dropped without notice.
        if (!closed) {
            outQueue.add(ByteBuffer.wrap(data));
        }
    }

    public void handleIoException() {
        closed = true;
        // Queued data is cleared so nothing is written after close.
        outQueue.clear();
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
