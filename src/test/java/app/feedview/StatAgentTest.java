/*
 * Tests StatAgent's device-fact getters and its extractor selection. The first two tests read
 * values back from shared preferences, from the shadow WifiManager's connection info, and under a
 * forced SDK_INT. The third calls createSource with a TrackFormat for each mime type and checks
 * which StreamExtractor comes back and how it is set up. It does this for an agent with enabled
 * set and for one without.
 */
package app.feedview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import chunk.MediaChunkExtractor;
import cipher.DeviceCuid;
import extractor.StreamExtractor;
import jpeg.JpegStreamExtractor;
import media.TrackFormat;
import mkv.MkvStreamExtractor;
import mp4.FragmentedStreamExtractor;
import png.PngStreamExtractor;
import subtitle.SubtitleParserFactory;
import subtitle.SubtitleStreamExtractor;
import subtitle.TranscodingStreamExtractor;

import java.util.ArrayList;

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

        // With true the returned cuid differs from DeviceCuid.readCuid; with false it equals that
        // stored value.
        String cuid = agent.getCuid(context, true);
        assertNotEquals(DeviceCuid.readCuid(context), cuid);
        assertEquals(DeviceCuid.readCuid(context), agent.getCuid(context, false));

        // commit writes synchronously, so the encrypted device id and the channel flag with its
        // value are stored before the getters read them.
        context.getSharedPreferences("__Baidu_Stat_SDK_SendRem", Context.MODE_PRIVATE).edit()
                .putString("encrypt_device_id", StatFileNames.aesEncryptBase64(1, "dev-77".getBytes()))
                .putBoolean("setchannelwithcode", true).putString("setchannelwithcodevalue", "store").commit();
        // getDeviceId returns the stored encrypted string as it is, not the decrypted id.
        assertEquals(StatFileNames.aesEncryptBase64(1, "dev-77".getBytes()), agent.getDeviceId(null, context));
        assertEquals("store", agent.getChannel(context));

        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setMacAddress("a4:5e:60:01:02:03");
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // Colons are dropped and the hex digits stay lower case, so a4:5e:60:01:02:03 becomes
        // a45e60010203.
        assertEquals("a45e60010203", StatAgent.getMacAddress(context));
    }

    @Test
    public void placeholderWifiMacBeforeApi23IsNotKept() {
        Context context = RuntimeEnvironment.getApplication();
        StatAgent agent = new StatAgent();
        agent.data = new StatTask();
        int sdk = android.os.Build.VERSION.SDK_INT;
        // SDK_INT is static, so the finally block restores its old value and sets debugging back
        // to true for later tests.
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 22);
        StatConfig.debugging = false;
        try {
            // At SDK 22 with debugging off, the result is empty and nothing is stored under
            // mtjsdkmacss2_1.
            assertEquals("", agent.getWifiMac(context, false));
            assertNull(context.getSharedPreferences("__Baidu_Stat_SDK_SendRem", Context.MODE_PRIVATE).getString("mtjsdkmacss2_1", null));
        } finally {
            StatConfig.debugging = true;
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    private static StreamExtractor source(StatAgent agent, String mime, boolean enableEventMessageTrack) {
        // Builds a source from 2, the format, the event-track flag, an empty list and null, then
        // unwraps its extractor, or returns null when no source is built.
        MediaChunkExtractor chunk = agent.createSource(2, new TrackFormat(mime, null, null, 0, 0), enableEventMessageTrack, new ArrayList(), null);
        return chunk == null ? null : chunk.extractor;
    }

    @Test
    public void extractorIsChosenByMimeTypeAndWrappedWhenEnabled() {
        // The parser factory returns the format's mime type, so the chosen parser can be checked
        // as a string.
        SubtitleParserFactory parsers = format -> format.mimeType;
        StatAgent on = new StatAgent();
        on.data = parsers;
        on.enabled = true;
        StatAgent off = new StatAgent();
        off.data = parsers;

        assertEquals("text/vtt", ((SubtitleStreamExtractor) source(on, "text/vtt", false)).parser);
        // Subtitles get an extractor only when the agent is enabled.
        assertNull(source(off, "text/vtt", false));
        // Matroska flags are 1 when enabled and 3 when not. Fragmented MP4 with the event track
        // gives 4 when enabled and 36 (4 plus 32) when not, and a null type gives 32 when not
        // enabled.
        assertEquals(1, ((MkvStreamExtractor) source(on, "video/webm", false)).flags);
        assertEquals(3, ((MkvStreamExtractor) source(off, "audio/x-matroska", false)).flags);
        assertEquals(4, ((FragmentedStreamExtractor) source(on, "video/mp4", true)).flags);
        assertEquals(36, ((FragmentedStreamExtractor) source(off, "video/mp4", true)).flags);
        assertEquals(32, ((FragmentedStreamExtractor) source(off, null, false)).flags);
        // Enabled PNG is wrapped in a TranscodingStreamExtractor around a PngStreamExtractor that
        // shares the same parser factory. Disabled JPEG comes back as a JpegStreamExtractor.
        TranscodingStreamExtractor png = (TranscodingStreamExtractor) source(on, "image/png", false);
        assertTrue(png.delegate instanceof PngStreamExtractor);
        assertSame(parsers, png.parserFactory);
        assertTrue(source(off, "image/jpeg", false) instanceof JpegStreamExtractor);
    }
}
