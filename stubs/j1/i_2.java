// Stand-in for the media engine's ID3 decoder (shortened).
package j1;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import B0.c_2;
import n0.F_2;

public final class i_2 {
    private final c_2 predicate;

    public i_2(c_2 predicate) {
        this.predicate = predicate;
    }

    public F_2 d0(int size, byte[] data) {
        if (size < 10 || data[0] != 'I' || data[1] != 'D' || data[2] != '3') {
            return null;
        }
        int major = data[3];
        if (major < 2 || major > 4) {
            return null;
        }
        int idLength = major == 2 ? 3 : 4;
        int headerLength = major == 2 ? 6 : 10;
        List<Frame> frames = new ArrayList<>();
        // Frames start right after the 10-byte header; unlike media3, the tag size, extended
        // header and unsynchronisation go unread.
        int pos = 10;
        while (pos + headerLength <= size && data[pos] != 0) {
            int frameSize;
            if (major == 2) {
                frameSize = (data[pos + 3] & 0xFF) << 16 | (data[pos + 4] & 0xFF) << 8 | (data[pos + 5] & 0xFF);
            } else {
                int shift = major == 4 ? 7 : 8;
                int mask = major == 4 ? 0x7F : 0xFF;
                frameSize = 0;
                for (int i = 4; i < 8; i++) {
                    frameSize = frameSize << shift | (data[pos + i] & mask);
                }
            }
            int body = pos + headerLength;
            if (frameSize < 0 || body + frameSize > size) {
                break;
            }
            int id3 = major == 2 ? 0 : data[pos + 3];
            if (predicate == null || predicate.a(major, data[pos], data[pos + 1], data[pos + 2], id3)) {
                byte[] content = new byte[frameSize];
                System.arraycopy(data, body, content, 0, frameSize);
                frames.add(new Frame(new String(data, pos, idLength, StandardCharsets.ISO_8859_1), content));
            }
            pos = body + frameSize;
        }
        return new F_2(frames);
    }

    public static final class Frame {
        public final String id;

        Frame(String id, byte[] data) {
            // The frame body is dropped; media3 decodes frames into typed entries.
            this.id = id;
        }
    }
}
