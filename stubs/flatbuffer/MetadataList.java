package flatbuffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Stand-in for emoji2's flatbuffer MetadataList table. */
public final class MetadataList {
    public final ByteBuffer buffer;
    public final int position;
    private final int vtableStart;
    private final int vtableSize;

    private MetadataList(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
        this.vtableStart = position - buffer.getInt(position);
        this.vtableSize = buffer.getShort(vtableStart);
    }

    public static MetadataList root(ByteBuffer buffer) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        return new MetadataList(buffer, buffer.getInt(buffer.position()) + buffer.position());
    }

    public static MetadataList at(ByteBuffer buffer, int position) {
        return new MetadataList(buffer, position);
    }

    public int offset(int vtableOffset) {
        return vtableOffset < vtableSize ? buffer.getShort(vtableStart + vtableOffset) : 0;
    }
}
