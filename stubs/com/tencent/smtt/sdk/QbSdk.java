// Stand-in for Tencent's X5 web SDK entry: records whether the web core was started.
package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * The web core's start state.
 */
public final class QbSdk {
    private static boolean inited;

    private QbSdk() {}

    public static boolean isTbsCoreInited() {
        return inited;
    }

    /** Starts the web core; the callback (unused here) would hear when it is ready. */
    public static void initX5Environment(Context context, Object callback) {
        inited = true;
    }
}
