// Stand-in for emoji2's metadata repo node.
package androidx.emoji2.text;

import android.util.SparseArray;

/** A trie over code points; end nodes hold the metadata of the sequence leading to them. */
public final class r_2 {
    public final SparseArray<r_2> children;
    public u_2 data;

    public r_2(int capacity) {
        children = new SparseArray<>(capacity);
    }

    /** Adds the metadata under its code points from start to end (inclusive). */
    public void a(u_2 metadata, int start, int end) {
        int codepoint = metadata.a(start);
        r_2 node = children.get(codepoint);
        if (node == null) {
            node = new r_2(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.a(metadata, start + 1, end);
        } else {
            node.data = metadata;
        }
    }

    public r_2 get(int codepoint) {
        return children.get(codepoint);
    }
}
