// Stand-in for the image loader's request listener.
package com.bumptech.glide.request;

/**
 * Stand-in for the image loader's request listener: hears a load's end. Returning true means the
 * listener handled it, so the target is left as it is.
 */
public interface f_2 {
    boolean onLoadFailed();

    boolean onResourceReady(Object resource);
}
