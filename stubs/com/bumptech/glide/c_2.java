package com.bumptech.glide;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import flatbuffer.MetadataList;

/** Stand-in for emoji2's metadata list reader: finds the emoji metadata in a font's 'meta' table. */
public final class c_2 {
    private static final int META_TAG = 0x6d657461;
    private static final int EMJI_TAG = 0x456d6a69;
    private static final int EMJI_TAG_DEPRECATED = 0x656d6a69;

    /** The metadata list of the font in the buffer; fails when the font has none. */
    public static MetadataList P(ByteBuffer font) throws IOException {
        ByteBuffer bb = font.duplicate();
        bb.order(ByteOrder.BIG_ENDIAN);
        try {
            bb.position(4);
            int tables = bb.getShort() & 0xffff;
            bb.position(bb.position() + 6);
            long metaOffset = -1;
            for (int i = 0; i < tables; i++) {
                int tag = bb.getInt();
                bb.getInt();
                long offset = bb.getInt() & 0xffffffffL;
                bb.getInt();
                if (tag == META_TAG) {
                    metaOffset = offset;
                    break;
                }
            }
            if (metaOffset != -1) {
                bb.position((int) metaOffset + 12);
                long maps = bb.getInt() & 0xffffffffL;
                for (long i = 0; i < maps; i++) {
                    int tag = bb.getInt();
                    long offset = bb.getInt() & 0xffffffffL;
                    bb.getInt();
                    if (tag == EMJI_TAG || tag == EMJI_TAG_DEPRECATED) {
                        bb.position((int) (metaOffset + offset));
                        return MetadataList.root(bb.slice());
                    }
                }
            }
        } catch (RuntimeException e) {
            // Truncated or bad offsets give IOException here, while emoji2's reader lets such
            // runtime exceptions through.
            throw new IOException("Cannot read metadata.", e);
        }
        throw new IOException("Cannot read metadata.");
    }
}
