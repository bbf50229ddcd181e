package com.bumptech.glide;

import android.content.Context;

/** Stand-in for the image loader's entry point (reached under this short name). */
public final class b_2 {
    /** The request manager for a context. */
    public static RequestManager d(Context context) {
        return new RequestManager(context);
    }
}
