package com.bumptech.glide;

import android.content.Context;

/** Stand-in for the image loader's request manager: starts requests for one context. */
public class RequestManager {
    public final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    /** A request for an image at a URL, an asset or a file path. */
    public k_2 p(String url) {
        return new k_2(context).b0(url);
    }

    /** A request that loads a bitmap. */
    public k_2 c() {
        return new k_2(context);
    }
}
