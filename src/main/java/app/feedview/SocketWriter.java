package app.feedview;

import java.io.OutputStream;

/** The writer side of a collector socket: SwitchTask's default kind drains engine's queue into outputStream. */
public final class SocketWriter {
    public final SocketEngine engine;
    /**
     * Closing the engine's socket also closes this stream.
     */
    public final OutputStream outputStream;

    public SocketWriter(SocketEngine engine, OutputStream outputStream) {
        this.engine = engine;
        this.outputStream = outputStream;
    }
}
