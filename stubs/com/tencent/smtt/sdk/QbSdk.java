// Stand-in for Tencent's X5 web SDK entry: records whether the web core was started.
package com.tencent.smtt.sdk;

import android.content.Context;

public final class QbSdk {
    private static boolean inited;

    public static boolean isTbsCoreInited() {
        return inited;
    }

    /** Starts the web core; the callback (unused here) would hear when it is ready. */
    public static void initX5Environment(Context context, Object callback) {
        inited = true;
    }
}
