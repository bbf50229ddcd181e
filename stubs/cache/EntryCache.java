// Stand-in for the image loader's unbounded cache: keeps every entry until cleared.
package cache;

import com.bumptech.glide.manager.t_2;

public final class EntryCache extends t_2 {
    public EntryCache() {
        super(Integer.MAX_VALUE, (byte) 0);
    }
}
