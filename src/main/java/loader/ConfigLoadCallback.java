/*
 * Turns config-load progress into a fixed message on the home activity's status line. Steps 0 to
 * 4, the source callback and the error callback only set text. Step 5 clears the line and starts
 * the home screen.
 */
package loader;

import com.fenviro.android.tv.bean.Config;
import com.fenviro.android.tv.ui.activity.HomeActivity;

import event.EventDispatcher;

/** Follows the API config load on the home activity's status line. */
public class ConfigLoadCallback implements EventDispatcher {

    public final HomeActivity activity;

    public ConfigLoadCallback(HomeActivity activity) {
        this.activity = activity;
    }

    private void status(String text) {
        activity.binding.statusText.setText(text);
    }

    @Override
    public void onStep(int step) {
        // Each case sets its own text and returns; an unknown step changes nothing.
        switch (step) {
            case 0:
                status("\u670d\u52a1\u5668\u8bf7\u6c42\u5931\u8d25");
                return;
            case 1:
                status("\u6b63\u5728\u89e3\u6790\u670d\u52a1\u5668\u6570\u636e");
                return;
            case 2:
                status("\u6b63\u5728\u5c1d\u8bd5\u5907\u7528\u7ebf\u8def");
                return;
            case 3:
                status("\u7ebf\u8def\u5217\u8868\u89e3\u6790\u5931\u8d25");
                return;
            case 4:
                status("\u6b63\u5728\u52a0\u8f7d\u9996\u9875\u914d\u7f6e");
                return;
            // Step 5 is the finished load: the status clears, the home fragment loads its data,
            // the logo loads, and the stored vod config may open.
            case 5:
                status("");
                activity.getHomeFragment().initData();
                activity.loadLogo();
                Config vod = Config.vod();
                // A vod config with an empty address is skipped; openSite gets an empty query.
                if (!vod.getUrl().isEmpty()) activity.openSite(vod, "");
                return;
            default:
        }
    }

    @Override
    public void onSource(String name) {
        // The connected source name follows the fixed text.
        status("\u5df2\u8fde\u63a5 " + name);
    }

    @Override
    public void onError(Throwable error) {
        // The throwable's message is not shown; every error gets the same text.
        status("\u9996\u9875\u914d\u7f6e\u89e3\u6790\u5931\u8d25");
    }
}
