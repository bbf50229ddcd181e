// Stand-in for the image loader's request listener.
package com.bumptech.glide.request;

/** Hears a load's end; returning true means it handled it, so the target is left as it is. */
public interface f_2 {
    boolean onLoadFailed();

    boolean onResourceReady(Object resource);
}
