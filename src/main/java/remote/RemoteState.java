package remote;

import app.home2.HomeBinding;

import com.fenviro.android.tv.lvdou.bean.Configs;

import java.util.ArrayList;

/**
 * Holds the shared kind-10 HomeBinding that the API config load fills: second the configs,
 * third the homes, fourth the parses and fifth the notices (empty until a load fills them).
 */
public final class RemoteState {
    public static final HomeBinding instance = new HomeBinding(10);

    static {
        instance.second = new Configs();
        instance.third = new ArrayList<>();
        instance.fourth = new ArrayList<>();
        instance.fifth = new ArrayList<>();
    }

    private RemoteState() {}
}
