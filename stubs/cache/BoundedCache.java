// Stand-in for the image loader's bounded pool cache: an LRU cache of a fixed size.
package cache;

import com.bumptech.glide.manager.t_2;

public final class BoundedCache extends t_2 {
    public BoundedCache(int maxSize, byte flags) {
        super(maxSize, flags);
    }
}
