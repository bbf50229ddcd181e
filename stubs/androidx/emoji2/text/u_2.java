// Stand-in for emoji2's emoji metadata.
package androidx.emoji2.text;

import java.nio.ByteBuffer;

import app.holder.ComponentHolder;
import flatbuffer.MetadataList;

/** The index-th item of a repo's list (ComponentHolder kind 17): table c, b code points, a(i) the i-th. */
public final class u_2 {
    /** Field of the item's code point vector. */
    private static final int CODEPOINTS = 16;
    /** Field of the list's item vector. */
    private static final int LIST = 6;

    public final ComponentHolder repo;
    public final int index;

    public u_2(ComponentHolder repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    private static int vector(MetadataList table, int field) {
        int offset = table.offset(field);
        if (offset == 0) {
            return -1;
        }
        int at = table.position + offset;
        return at + table.buffer.getInt(at);
    }

    public MetadataList c() {
        MetadataList list = (MetadataList) repo.tertiary;
        ByteBuffer buffer = list.buffer;
        int element = vector(list, LIST) + 4 + index * 4;
        return MetadataList.at(buffer, element + buffer.getInt(element));
    }

    public int b() {
        MetadataList item = c();
        int vector = vector(item, CODEPOINTS);
        return vector < 0 ? 0 : item.buffer.getInt(vector);
    }

    public int a(int i) {
        MetadataList item = c();
        int vector = vector(item, CODEPOINTS);
        return vector < 0 ? 0 : item.buffer.getInt(vector + 4 + i * 4);
    }
}
