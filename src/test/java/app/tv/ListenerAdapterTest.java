/*
 * The same ListenerAdapter class is built from an int and a target object of many types, and these
 * tests drive it as a cue sink, a decoder buffer owner, a FLAC seek mapper, a codec scorer, a
 * track record factory, a DNS resolver, an event listener factory, a refresh-rate updater, a
 * playback event dispatcher and a content committer. Each test builds the adapter around its
 * target and checks the effect on that target or the returned value, so the adapter itself holds
 * nothing the tests inspect.
 */
package app.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.Display;
import android.view.View;

import app.media.player.DelegatingHolder;

import collections.FrozenList;
import collections.ListCollector;
import content.ContentReceiver;
import cues.CueSet;
import decoder.CuesDecoder;
import decoder.CuesOutputBuffer;
import extractor.FlacInfo;
import media.MediaInfo;
import media.PlaybackListener;
import media.TrackFormat;
import media.TrackGroupInfo;
import media.VideoDimensions;
import mediacodec.CodecInfo;
import selection.SelectorParameters;
import selection.TrackRecord;
import subtitle.SubtitleReader;
import subtitle.TimedCues;
import video.FrameReleaseHelper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.AsyncDns;
import okhttp3.EventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class ListenerAdapterTest {
    /**
     * Builds a TimedCues holding the single cue "hi"; calls differ only in the start time passed
     * in.
     */
    private static TimedCues cues(long startUs) {
        return new TimedCues(FrozenList.asList(1, new Object[]{"hi"}), startUs, 1000);
    }

    @Test
    public void cuesAreKeptButWrittenOnlyFromTheSeekTime() {
        SubtitleReader reader = new SubtitleReader();
        // Kind 24 with a SubtitleReader stores every cue set as a sample but writes only those at
        // or after the reader's seek time.
        ListenerAdapter adapter = new ListenerAdapter(24, reader);
        // Before any seek time is set the cue at 100 is written; with the seek at 5000 the cue at
        // 4000 is kept but not written and the one at 5000 is, giving three samples and writes at
        // 100 and 5000.
        adapter.accept(cues(100));
        reader.seekTimeUs = 5000;
        adapter.accept(cues(4000));
        adapter.accept(cues(5000));
        assertEquals(3, reader.samples.size());
        assertEquals(Arrays.asList(100L, 5000L), reader.writtenTimesUs);

        ListCollector collector = new ListCollector();
        TimedCues one = cues(7);
        // Kind 0 with a ListCollector passes the very same cue object through to the collected
        // list.
        new ListenerAdapter(0, collector).accept(one);
        assertEquals(Collections.singletonList(one), collector.build());
    }

    @Test
    public void releasedOutputBufferIsClearedAndFreed() {
        CuesDecoder decoder = new CuesDecoder();
        // The buffer's release goes through the adapter back to the decoder, which must clear
        // subtitle and queue the buffer for reuse.
        CuesOutputBuffer buffer = new CuesOutputBuffer(new ListenerAdapter(0, decoder));
        buffer.subtitle = "cues";
        buffer.release();
        assertSame(buffer, decoder.freeOutputBuffers.peek());
        assertEquals(null, buffer.subtitle);
    }

    @Test
    public void flacTimeMapsToClampedSample() {
        // At 44100 Hz with 100000 samples, 1.5 s maps to 1.5 × 44100 = 66150; 60 s would be
        // 2646000, so it clamps to the last sample 99999, and a negative time clamps to 0.
        ListenerAdapter adapter = new ListenerAdapter(0, new FlacInfo(44100, 100000));
        assertEquals(66150, adapter.timeUsToTargetTime(1500000));
        assertEquals(99999, adapter.timeUsToTargetTime(60000000));
        assertEquals(0, adapter.timeUsToTargetTime(-5));
    }

    @Test
    public void codecScoresOneOnlyForMatchingSupportedMime() {
        // A Dolby Vision dvhe.05 format at 1920x1080 scores 1 only against an HEVC codec reaching
        // 3840x2160; an HEVC codec capped at 1280x720 and an AVC codec both score 0.
        TrackFormat dolby = new TrackFormat(null, "video/dolby-vision", "dvhe.05", 1920, 1080);
        ListenerAdapter adapter = new ListenerAdapter(0, dolby);
        assertEquals(1, adapter.score(new CodecInfo("hevc", "video/hevc", 3840, 2160)));
        assertEquals(0, adapter.score(new CodecInfo("hevc", "video/hevc", 1280, 720)));
        assertEquals(0, adapter.score(new CodecInfo("avc", "video/avc", 3840, 2160)));
    }

    @Test
    public void trackRecordsCoverEveryTrackOfTheGroup() {
        // Six identical AAC formats, so only the support array can make records differ.
        TrackFormat[] formats = new TrackFormat[6];
        for (int i = 0; i < formats.length; i++) {
            formats[i] = new TrackFormat(null, "audio/aac", null, -1, -1);
        }
        TrackGroupInfo group = new TrackGroupInfo(formats);
        // Renderer 2 with support flags 4, 3, 4, 4, 4, 0: every track gets a record carrying its
        // own index and the renderer index, flag 4 counts as supported and flag 0 does not.
        List records = new ListenerAdapter(0, new SelectorParameters(false)).createRecords(2, group, new int[]{4, 3, 4, 4, 4, 0});
        assertEquals(6, records.size());
        TrackRecord last = (TrackRecord) records.get(5);
        assertEquals(5, last.trackIndex);
        assertEquals(2, last.rendererIndex);
        assertFalse(last.supported);
        assertTrue(((TrackRecord) records.get(0)).supported);
    }

    @Test
    public void dnsJoinsAnswersOfAllResolvers() throws Exception {
        InetAddress one = InetAddress.getByAddress("h", new byte[]{127, 0, 0, 1});
        InetAddress two = InetAddress.getByAddress("h", new byte[]{127, 0, 0, 2});
        // One resolver answers at once, one fails, and one answers later from another thread, so
        // lookup has to wait for all three and merge their addresses.
        AsyncDns first = (host, cb) -> cb.onResponse(host, Collections.singletonList(one));
        AsyncDns failing = (host, cb) -> cb.onFailure(host, new IOException("down"));
        AsyncDns second = (host, cb) -> new Thread(() -> cb.onResponse(host, Collections.singletonList(two))).start();
        List found = new ListenerAdapter(0, new AsyncDns[]{first, failing, second}).lookup("h");
        assertEquals(2, found.size());
        assertTrue(found.contains(one) && found.contains(two));
        // When the only resolver fails, lookup throws UnknownHostException with that failure
        // attached as the one suppressed exception.
        try {
            new ListenerAdapter(0, new AsyncDns[]{failing}).lookup("h");
            throw new AssertionError("expected UnknownHostException");
        } catch (UnknownHostException expected) {
            assertEquals(1, expected.getSuppressed().length);
        }
    }

    @Test
    public void eventListenerFactoryHandsOutTheListener() {
        EventListener listener = new EventListener() {};
        okhttp3.Call call = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url("http://localhost/").build());
        // Kind 0 with an EventListener acts as a factory that returns that same listener for the
        // call.
        assertSame(listener, new ListenerAdapter(0, listener).create(call));
    }

    @Test
    public void refreshRateSetsVsyncAndOffset() {
        Display display = ShadowDisplay.getDefaultDisplay();
        Shadows.shadowOf(display).setRefreshRate(60f);
        FrameReleaseHelper helper = new FrameReleaseHelper();
        ListenerAdapter adapter = new ListenerAdapter(0, helper);
        // At 60 Hz the vsync period is 1e9 / 60 = 16666666 ns, and the offset is 80 percent of it,
        // 13333332.8 truncated to 13333332.
        adapter.updateRefreshRate(display);
        assertEquals(16666666L, helper.vsyncDurationNs);
        assertEquals(13333332L, helper.vsyncOffsetNs);
        // A null display sets the offset to -9223372036854775807, one above Long.MIN_VALUE.
        adapter.updateRefreshRate(null);
        assertEquals(-9223372036854775807L, helper.vsyncOffsetNs);
    }

    @Test
    public void playbackEventsReachTheirCallback() {
        List<Object> seen = new ArrayList<>();
        PlaybackListener listener = new PlaybackListener() {
            @Override
            public void onMediaMetadataChanged(MediaInfo metadata) {
                seen.add(metadata);
            }

            @Override
            public void onVideoSizeChanged(VideoDimensions size) {
                seen.add(size);
            }

            @Override
            public void onCues(CueSet cueSet) {
                seen.add(cueSet);
            }
        };
        MediaInfo info = new MediaInfo("t", "a");
        VideoDimensions size = new VideoDimensions(640, 360);
        CueSet set = new CueSet(Collections.emptyList(), 0);
        // Kinds 27, 28 and 29 each call one PlaybackListener method with the stored value:
        // metadata, video size and cues in that order.
        new ListenerAdapter(27, info).invoke(listener);
        new ListenerAdapter(28, size).invoke(listener);
        new ListenerAdapter(29, set).invoke(listener);
        assertEquals(Arrays.asList(info, size, set), seen);
    }

    @Test
    public void commitContentIsTrueOnlyWhenTheViewUsesAll() {
        // A content URI with a PNG clip description is the payload to commit.
        DelegatingHolder holder = new DelegatingHolder(Uri.parse("content://a/1"), new ClipDescription("img", new String[]{"image/png"}), null);
        List<Object> received = new ArrayList<>();
        class Receiver extends View implements ContentReceiver {
            Receiver() {
                super(RuntimeEnvironment.getApplication());
            }

            @Override
            public N.f_2 onReceiveContent(N.f_2 payload) {
                received.add(payload);
                return null;
            }
        }
        // A view that is a ContentReceiver gets the payload once and returns null, leaving nothing
        // unconsumed, so commitContent reports true; a plain View with flags 0 yields false.
        assertTrue(new ListenerAdapter(0, new Receiver()).commitContent(holder, 1, null));
        assertEquals(1, received.size());
        assertFalse(new ListenerAdapter(0, new View(RuntimeEnvironment.getApplication())).commitContent(holder, 0, null));
    }
}
