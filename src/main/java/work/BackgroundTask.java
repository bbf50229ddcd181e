package work;

import com.fenviro.android.tv.App;
import com.tencent.smtt.sdk.QbSdk;

/** Home start-up work: 8 resets an unauthorized home layout, 12 starts the web core. */
public final class BackgroundTask implements Runnable {
    public final int kind;

    public BackgroundTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 8 resets "home_ui" and kind 12 starts the web core; any other kind does nothing.
        if (kind == 8) com.github.catvod.utils.b_2.x(0, "home_ui");
        else if (kind == 12) QbSdk.initX5Environment(App.instance, null);
    }
}
