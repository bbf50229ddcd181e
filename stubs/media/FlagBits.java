package media;

import android.util.SparseBooleanArray;

/** Stand-in for the media engine's immutable set of int flags. */
public final class FlagBits {
    private final SparseBooleanArray flags;

    public FlagBits(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public boolean contains(int flag) {
        return flags.get(flag);
    }
}
