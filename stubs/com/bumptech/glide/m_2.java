// Stand-in for the image loader's request manager as tied to a lifecycle (c).
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestLifecycle;

/** Requests run while it is started and are held while it is stopped. */
public class m_2 extends RequestManager {
    public final RequestLifecycle c;
    public boolean paused = true;

    public m_2(Context context, RequestLifecycle lifecycle) {
        super(context);
        this.c = lifecycle;
    }

    /**
     * This only flips the flag, while Glide's RequestManager also resumes or pauses its requests.
     */
    public void onStart() {
        paused = false;
    }

    public void onStop() {
        paused = true;
    }
}
