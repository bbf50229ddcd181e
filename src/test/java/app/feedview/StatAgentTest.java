package app.feedview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import cipher.CipherCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class StatAgentTest {

    @Test
    public void deviceFactsReadAsStored() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StatAgent agent = new StatAgent();
        agent.data = new StatTask();

        String cuid = agent.getCuid(context, true);
        assertNotEquals(CipherCore.readCuid(context), cuid);
        assertEquals(CipherCore.readCuid(context), agent.getCuid(context, false));

        context.getSharedPreferences("__Baidu_Stat_SDK_SendRem", 0).edit()
                .putString("encrypt_device_id", StatFileNames.aesEncryptBase64(1, "dev-77".getBytes()))
                .putBoolean("setchannelwithcode", true).putString("setchannelwithcodevalue", "store").commit();
        assertEquals(StatFileNames.aesEncryptBase64(1, "dev-77".getBytes()), agent.getDeviceId(null, context));
        assertEquals("store", agent.getChannel(context));

        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setMacAddress("a4:5e:60:01:02:03");
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        assertEquals("a45e60010203", StatAgent.getMacAddress(context));
    }
}
