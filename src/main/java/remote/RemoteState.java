package remote;

import app.home2.HomeBinding;

import com.fenviro.android.tv.lvdou.bean.Configs;

import java.util.ArrayList;

/** The shared kind-10 HomeBinding the API config fills (configs, homes, parses, notices). */
public final class RemoteState {
    public static final HomeBinding instance = new HomeBinding(10);

    static {
        instance.second = new Configs();
        instance.third = new ArrayList<>();
        instance.fourth = new ArrayList<>();
        instance.fifth = new ArrayList<>();
    }
}
