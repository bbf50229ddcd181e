/*
 * Tests the wrappers that DelegatingHolder becomes, each picked by its constructor arguments. They
 * cover audio event forwarding, renderer flags, RTSP headers, ID3 reading, image support flags,
 * DASH timing callbacks, timeline windows, MediaCodec input and DASH manifest parsing. The rest
 * cover a signature decipher table, content provider queries and closing, ContentInfo building,
 * swipe dismissal, RecyclerView layout math, focus with the soft keyboard and HTML text
 * collection. Most tests build the real platform object under Robolectric, wrap it, call the
 * short-named delegating methods and check the wrapped object afterwards. Work posted to the main
 * looper only runs once the looper is idled.
 */
package app.media.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaCodec;

import A0.A_2;
import A0.B_2;
import A6.k_2;
import A6.r_2;
import app.scramble.CharScrambler;
import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class DelegatingHolderTest {

    /** Records each audio event as a line. */
    static final class Events implements A_2.Listener {
        /**
         * Lines are appended in arrival order, so the whole dispatch order can be compared in one
         * assertion.
         */
        final List<String> seen = new ArrayList<>();
        public void onAudioEnabled(B_2 c) { seen.add("enabled"); }
        public void onAudioDisabled(B_2 c) { seen.add("disabled"); }
        public void onAudioPositionAdvancing(long ms) { seen.add("advancing " + ms); }
        public void onSkipSilenceEnabledChanged(boolean on) { seen.add("skip " + on); }
        public void onAudioUnderrun(int size, long sizeMs, long sinceMs) { seen.add("underrun " + size + "/" + sizeMs + "/" + sinceMs); }
        public void onAudioSinkError(Exception e) { seen.add("sink " + e.getMessage()); }
        public void onAudioCodecError(Exception e) { seen.add("codec " + e.getMessage()); }
    }

    @Test
    public void audioEventsArePostedToTheDispatcherHandler() {
        Events events = new Events();
        // The dispatcher posts through a main-looper handler, so nothing reaches the listener
        // until that looper is idled.
        A_2 dispatcher = new A_2(new Handler(Looper.getMainLooper()), events);
        // Kind 1 wraps the b_2 object and kind 0 the i0_2 object, and both share this one
        // dispatcher, so their events interleave in call order.
        DelegatingHolder ffmpeg = new DelegatingHolder(1, new io.github.anilbeesetti.nextlib.media3ext.ffdecoder.b_2(dispatcher));
        DelegatingHolder codec = new DelegatingHolder(0, new A0.i0_2(dispatcher));
        ffmpeg.onAudioSinkError(new Exception("f"));
        ffmpeg.onAudioDecoderInitialized(new B_2());
        codec.onAudioDisabled(new B_2());
        codec.onVideoFrameRendered(7);
        codec.onSkipSilenceChanged(true);
        // onBufferEvent(20, 4096, 3) arrives as underrun 4096/20/3, so the second argument becomes
        // size and the first becomes sizeMs.
        ffmpeg.onBufferEvent(20, 4096, 3);
        // An empty list before idling shows the events were posted, not delivered inline.
        assertTrue(events.seen.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Each call lands under the listener method it maps to, for example
        // onAudioDecoderInitialized as enabled and onVideoFrameRendered(7) as advancing 7.
        assertEquals(Arrays.asList("sink f", "enabled", "disabled", "advancing 7", "skip true", "underrun 4096/20/3"), events.seen);

        // Without a handler the event is dropped.
        new DelegatingHolder(0, new A0.i0_2(new A_2(null, events))).onAudioSinkError(new Exception("x"));
        shadowOf(Looper.getMainLooper()).idle();
        // The count stays at six after idling, so a dispatcher without a handler delivered
        // nothing.
        assertEquals(6, events.seen.size());
    }

    @Test
    public void rendererFlagsAndWakeups() {
        io.github.anilbeesetti.nextlib.media3ext.ffdecoder.b_2 ffmpeg = new io.github.anilbeesetti.nextlib.media3ext.ffdecoder.b_2(null);
        // Two separate wrappers over the same object set Q and W, so the flags live on the wrapped
        // object and not on the wrapper.
        new DelegatingHolder(1, ffmpeg).markRendererReady();
        new DelegatingHolder(1, ffmpeg).markBufferEnd();
        assertTrue(ffmpeg.Q && ffmpeg.W);

        A0.i0_2 renderer = new A0.i0_2(null);
        DelegatingHolder holder = new DelegatingHolder(0, renderer);
        holder.markRendererReady();
        holder.markBufferEnd();
        assertTrue(renderer.W0 && renderer.Z0);
        // With no wake-up target and no selector set yet, these three calls just return without
        // throwing.
        holder.stopRendering();
        holder.markEndOfStream();
        holder.stopPlayback();

        Handler playback = new Handler(Looper.getMainLooper());
        y0.PlayerInternal player = new y0.PlayerInternal(playback);
        // Once Y0 points at a player wrapper and q_2 at a selector, the same three calls reach
        // them.
        renderer.Y0 = new y0.C_2(player);
        R0.p_2 selector = new R0.p_2();
        renderer.q_2 = selector;
        holder.stopRendering();
        holder.markEndOfStream();
        holder.stopPlayback();
        // Together the three calls post message 2 on the playback handler, set P on the player and
        // mark the selector invalidated.
        assertTrue(playback.hasMessages(2));
        assertTrue(player.P);
        assertTrue(selector.invalidated);
    }

    @Test
    public void rtspHeadersKeepNamesAndSplitOnTheFirstColon() {
        // The arguments are the user agent, a session and the sequence number 4, which shows up as
        // CSeq.
        DelegatingHolder builder = new DelegatingHolder("agent/1", "abc", 4);
        // range: npt=0:10 is split only at its first colon, so its value keeps 0:10, and the line
        // without a colon adds no header.
        builder.addHeaders(Arrays.asList("range: npt=0:10", "no colon", "x-thing:v"));
        Map<String, List<String>> headers = builder.createMessageBuilder().a;
        // The three fixed headers come first, then added ones in input order. range is written as
        // Range while x-thing keeps its case.
        assertEquals(Arrays.asList("User-Agent", "CSeq", "Session", "Range", "x-thing"), new ArrayList<>(headers.keySet()));
        assertEquals("npt=0:10", headers.get("Range").get(0));
        assertEquals("4", headers.get("CSeq").get(0));
        // A null session leaves out the Session header entirely.
        assertFalse(new DelegatingHolder("a", null, 1).createMessageBuilder().a.containsKey("Session"));
    }

    /**
     * Builds an ID3 version 3 tag from strings whose first four characters are the frame id and
     * whose rest is the frame content.
     */
    private static byte[] id3Tag(String... frames) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (String frame : frames) {
            byte[] content = frame.substring(4).getBytes(StandardCharsets.ISO_8859_1);
            body.writeBytes(frame.substring(0, 4).getBytes(StandardCharsets.ISO_8859_1));
            // Only the low byte of the content length is written, with zero flags, so each frame's
            // content has to stay under 256 bytes.
            body.writeBytes(new byte[] {0, 0, 0, (byte) content.length, 0, 0});
            body.writeBytes(content);
        }
        int size = body.size();
        ByteArrayOutputStream tag = new ByteArrayOutputStream();
        // The header is ID3, version 3, revision 0, flags 0, then a 28-bit size in 7-bit bytes
        // with only the two low bytes filled. The body therefore has to stay under 16384 bytes; a
        // size of 200, for example, gives bytes 1 and 72.
        tag.writeBytes(new byte[] {'I', 'D', '3', 3, 0, 0, 0, 0, (byte) (size >> 7), (byte) (size & 0x7F)});
        tag.writeBytes(body.toByteArray());
        return tag.toByteArray();
    }

    @Test
    public void id3TagsAreReadThenSkipped() throws IOException {
        byte[] first = id3Tag("COMMabc", "TIT2hi");
        byte[] second = id3Tag("COMMzz");
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        all.writeBytes(first);
        all.writeBytes(second);
        // Bytes beginning 0xFF 0xFB follow the two tags, so the reader meets non-ID3 data after
        // them.
        all.writeBytes(new byte[] {(byte) 0xFF, (byte) 0xFB, 0, 0, 0, 0, 0, 0, 0, 0});
        W0.l_2 input = new W0.l_2(all.toByteArray());
        n0.F_2 metadata = new DelegatingHolder(28).readId3Metadata(input, new B0.c_2(4));
        // A single COMM frame comes back out of the three frames written across both tags.
        assertEquals(1, metadata.a.size());
        assertEquals("COMM", ((j1.i_2.Frame) metadata.a.get(0)).id);
        // The input position ends right after both tags, at the start of the 0xFF 0xFB bytes.
        assertEquals(first.length + second.length, input.f);

        W0.l_2 plain = new W0.l_2(new byte[] {1, 2, 3});
        // Input that does not start with an ID3 tag gives null and leaves the position at 0.
        assertNull(new DelegatingHolder(28).readId3Metadata(plain, new B0.c_2(4)));
        assertEquals(0, plain.f);
    }

    @Test
    public void imageSupportFlagsFollowTheMimeType() {
        // The wrapped object is null here, so the flags below come from the mime type alone: 4 for
        // png and heif, 1 for gif, 0 for a non-image or null type.
        DelegatingHolder holder = new DelegatingHolder(0, (Object) null);
        assertEquals(4, holder.getImageSupportFlags(new n0.p_2("image/png")));
        assertEquals(4, holder.getImageSupportFlags(new n0.p_2("image/heif")));
        assertEquals(1, holder.getImageSupportFlags(new n0.p_2("image/gif")));
        assertEquals(0, holder.getImageSupportFlags(new n0.p_2("video/mp4")));
        assertEquals(0, holder.getImageSupportFlags(new n0.p_2(null)));
    }

    @Test
    public void dashTimeOffsetSuccessAndFailure() {
        B0.k_2 source = new B0.k_2();
        DelegatingHolder callback = new DelegatingHolder(0, new B0.g_2(source));
        // A load error returns S0.m_2.e and still counts as one processed load on the source.
        assertSame(S0.m_2.e, callback.t(null, 0, 0, new IOException("x"), 1));
        assertEquals(1, source.processed);

        // T0.b_2.c and d are static, so each case sets them here, and c is reset to false at the
        // end.
        T0.b_2.c = false;
        callback.u(null, 0, 0);
        assertEquals(2, source.processed);
        // With c false the offset E becomes Long.MIN_VALUE + 1.
        assertEquals(-9223372036854775807L, source.E);

        T0.b_2.c = true;
        T0.b_2.d = 1234;
        callback.u(null, 0, 0);
        // With c true the value of d becomes E and a refresh is scheduled on the source.
        assertEquals(1234, source.E);
        assertTrue(source.refreshScheduled);
        assertEquals(3, source.processed);
        T0.b_2.c = false;
    }

    @Test
    public void timelineWindowSetsTheDuration() {
        K0.u_2 view = new K0.u_2();
        int[] refreshed = {0};
        view.listener = () -> refreshed[0]++;
        DelegatingHolder holder = new DelegatingHolder(0, view);
        holder.applyTimelineWindow(new K0.B_2(1_000_000, 5_000_000));
        // m is 4000, which equals (5,000,000 - 1,000,000) / 1000.
        assertEquals(4000, view.m);
        assertTrue(view.n);
        assertFalse(view.o || view.p);
        holder.applyTimelineWindow(new K0.B_2(0, -9223372036854775807L));
        // An end of Long.MIN_VALUE + 1 sets o instead of n.
        assertTrue(view.o);
        assertFalse(view.n);
        holder.resetPosition();
        // The listener ran three times across the two window calls and resetPosition.
        assertEquals(3, refreshed[0]);
    }

    @Test
    public void mediaCodecInputAndParameters() throws IOException {
        // The shadow decoder copies each input buffer to its output unchanged, so the output size
        // and timestamp reveal what was queued.
        ShadowMediaCodec.addDecoder("audio/x-test", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> out.put(in)));
        MediaCodec codec = MediaCodec.createDecoderByType("audio/x-test");
        codec.configure(MediaFormat.createAudioFormat("audio/x-test", 8000, 1), null, null, 0);
        codec.start();
        DelegatingHolder holder = new DelegatingHolder(0, codec);
        holder.a(new Bundle());
        int index = codec.dequeueInputBuffer(0);
        codec.getInputBuffer(index).put(new byte[] {1, 2, 3});
        // The output read back confirms the arguments: 3 bytes at presentation time 500.
        holder.e(index, 3, 500, 0);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // A negative index means no output is ready yet, so the loop idles the main looper until
        // the shadow codec produces the buffer.
        while (codec.dequeueOutputBuffer(info, 0) < 0) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(500, info.presentationTimeUs);
        assertEquals(3, info.size);
        codec.release();
    }

    @Test
    public void dashManifestIsParsed() throws IOException {
        // PT1M2.5S is one minute and 2.5 seconds, giving the 62,500 ms duration checked below, and
        // type static makes the manifest not dynamic.
        String mpd = "<MPD type=\"static\" mediaPresentationDuration=\"PT1M2.5S\" minBufferTime=\"PT2S\">"
                + "<BaseURL>media/</BaseURL><Period id=\"p0\"><AdaptationSet mimeType=\"video/mp4\">"
                + "<Representation id=\"v1\" bandwidth=\"800\"><BaseURL>v1.mp4</BaseURL></Representation>"
                + "</AdaptationSet></Period></MPD>";
        DelegatingHolder parser = new DelegatingHolder(21);
        N0.c_2 manifest = (N0.c_2) parser.m(Uri.parse("http://localhost/a/x.mpd"),
                new t0.j_2(new ByteArrayInputStream(mpd.getBytes(StandardCharsets.UTF_8))));
        assertFalse(manifest.dynamic);
        assertEquals(62_500, manifest.durationMs);
        N0.c_2.Representation rep = manifest.periods.get(0).representations.get(0);
        assertEquals("video/mp4", rep.mimeType);
        assertEquals(800, rep.bandwidth);
        assertEquals("http://localhost/a/media/v1.mp4", rep.baseUrl);

        try {
            // A truncated document has to raise n0.H marked as malformed content; reaching the
            // next line fails the test.
            parser.m(Uri.parse("http://localhost/x"), new t0.j_2(new ByteArrayInputStream("<MPD><".getBytes(StandardCharsets.UTF_8))));
            throw new AssertionError("malformed manifest parsed");
        } catch (n0.H expected) {
            assertTrue(expected.contentIsMalformed);
        }
    }

    @Test
    public void signatureDecipherHoldsPatternsAndScramblers() {
        DelegatingHolder holder = new DelegatingHolder(new OkHttpClient());
        D3.a_2 decipher = (D3.a_2) ((android.support.v4.media.session.q) holder.delegate).d_2;
        // b holds 11 compiled patterns whose sources follow the static array e, and c maps 5
        // patterns to scramblers.
        assertEquals(11, decipher.b.size());
        assertEquals(D3.a_2.e[3], decipher.b.get(3).pattern());
        assertEquals(5, decipher.c.size());
        CharScrambler reverse = null;
        CharScrambler swap = null;
        for (Map.Entry<Pattern, CharScrambler> entry : decipher.c.entrySet()) {
            // Each pattern is matched against a sample function body to pick out the reverse and
            // swap scramblers.
            if (entry.getKey().matcher("{a.reverse()}").find()) reverse = entry.getValue();
            if (entry.getKey().matcher("{var c=a[0];a[0]=a[b%a.length];a[b]=c}").find()) swap = entry.getValue();
        }
        assertArrayEquals("cba".toCharArray(), reverse.transform("", "abc".toCharArray()));
        // The swap with argument 2 exchanges index 0 with index 2 % 4 = 2, so abcd becomes cbad.
        assertArrayEquals("cbad".toCharArray(), swap.transform("2", "abcd".toCharArray()));
    }

    /** Answers a query with the selection and its argument. */
    public static final class FontsProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"selection", "arg"});
            // args[0] is read without a check, so every query sent to this provider has to carry
            // at least one argument.
            cursor.addRow(new Object[] {selection, args[0]});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void fontsProviderQuery() {
        Robolectric.setupContentProvider(FontsProvider.class, "fonts.test");
        DelegatingHolder wrapper = new DelegatingHolder(RuntimeEnvironment.getApplication(), Uri.parse("content://fonts.test"));
        Cursor cursor = wrapper.r(Uri.parse("content://fonts.test/font"), null, new String[] {"name=Serif"});
        assertTrue(cursor.moveToFirst());
        // The provider echoes back what r sent: the selection query = ? with the given argument
        // bound to it.
        assertEquals("query = ?", cursor.getString(0));
        assertEquals("name=Serif", cursor.getString(1));

        DelegatingHolder missing = new DelegatingHolder(RuntimeEnvironment.getApplication(), Uri.parse("content://none.test"));
        // An authority with no provider gives null rather than throwing.
        assertNull(missing.r(Uri.parse("content://none.test/font"), null, new String[] {"x"}));
    }

    @Test
    public void contentProviderClose() {
        Robolectric.setupContentProvider(FontsProvider.class, "close.test");
        DelegatingHolder wrapper = new DelegatingHolder(RuntimeEnvironment.getApplication(), Uri.parse("content://close.test"));
        // delegate holds the ContentProviderClient acquired for the authority, which close has to
        // release.
        ContentProviderClient client = (ContentProviderClient) wrapper.delegate;
        wrapper.close();
        assertTrue(shadowOf(client).isReleased());
        // Closing a wrapper whose authority has no provider just returns without throwing.
        new DelegatingHolder(RuntimeEnvironment.getApplication(), Uri.parse("content://none.test")).close();
    }

    @Test
    public void contentInfoBuilderBuildsPlatformContent() {
        ClipData clip = ClipData.newPlainText("l", "t");
        DelegatingHolder builder = new DelegatingHolder(clip, 2);
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        builder.k(Uri.parse("http://localhost/l"));
        builder.i(extras);
        builder.o(1);
        // The platform ContentInfo sits in field a of the object that g builds, and it carries the
        // clip, source, flags, link and extras set above.
        ContentInfo info = ((A0.b0_2) builder.g().a).a;
        assertEquals(2, info.getSource());
        assertEquals(1, info.getFlags());
        assertEquals("http://localhost/l", info.getLinkUri().toString());
        assertEquals("v", info.getExtras().getString("k"));
        assertSame(clip, info.getClip());
    }

    @Test
    public void swipeToDismissMovesTheChildOut() {
        View child = new View(RuntimeEnvironment.getApplication());
        child.layout(0, 0, 100, 10);
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        behavior.d_2 = 1;
        View[] dismissed = new View[1];
        behavior.listener = view -> dismissed[0] = view;
        // With d_2 at 1, the child ends a full width to the left at -100, fully transparent, and
        // the listener receives it.
        assertTrue(new DelegatingHolder(0, behavior).d(child));
        assertEquals(-100, child.getLeft());
        assertEquals(0f, child.getAlpha(), 0f);
        assertSame(child, dismissed[0]);
    }

    @Test
    public void layoutOrientationHelpers() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        RecyclerView.LayoutManager manager = new RecyclerView.LayoutManager();
        list.setLayoutManager(manager);
        list.setPadding(5, 0, 7, 0);
        list.layout(0, 0, 200, 50);
        View child = new View(RuntimeEnvironment.getApplication());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(20, 10);
        params.leftMargin = 3;
        params.rightMargin = 4;
        list.addView(child);
        child.setLayoutParams(params);
        child.layout(10, 0, 30, 10);
        DelegatingHolder holder = new DelegatingHolder(0, manager);
        assertSame(child, holder.z(0));
        assertEquals(5, holder.n());
        assertEquals(193, holder.s());
        assertEquals(7, holder.j(child));
        // With padding 5 and 7 on a width of 200, start is 5 and end is 200 - 7 = 193. The child's
        // start with margin is 10 - 3 = 7 and its end is 30 + 4 = 34.
        assertEquals(34, holder.D(child));
    }

    @Test
    public void focusRequestShowsTheKeyboardOnATextEditor() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
        EditText edit = new EditText(activity);
        activity.setContentView(edit);
        // The activity is made visible, given window focus and the looper idled before the focus
        // request runs.
        controller.start().resume().visible().windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        new DelegatingHolder(0, edit).requestViewFocus();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(edit.isFocused());
        assertTrue(shadowOf((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).isSoftInputVisible());
    }

    @Test
    public void htmlTextVisitorsNormaliseWhitespace() {
        k_2 div = new k_2("div", true);
        r_2 hello = new r_2("Hello \n  big ");
        k_2 p = new k_2("p", true);
        r_2 world = new r_2("world");
        r_2 bang = new r_2("!");
        k_2 pre = new k_2("pre", true);
        r_2 code = new r_2("a  b");
        // The tree is div holding hello, p with world, bang, and pre with code.
        div.append(hello).append(p).append(bang).append(pre);
        p.append(world);
        pre.append(code);
        StringBuilder accum = new StringBuilder();
        DelegatingHolder visitor = new DelegatingHolder(0, accum);
        // Visitor calls are made by hand in depth-first order, q on entering a node and f on
        // leaving it; pre and code are entered but never left.
        visitor.q(div, 0);
        visitor.q(hello, 1);
        visitor.f(hello, 1);
        visitor.q(p, 1);
        visitor.q(world, 2);
        visitor.f(world, 2);
        visitor.f(p, 1);
        visitor.q(bang, 1);
        visitor.q(pre, 1);
        visitor.q(code, 2);
        // Runs of spaces and newlines in plain text collapse to one space, while the text inside
        // pre keeps its two spaces.
        assertEquals("Hello big world ! a  b", accum.toString());
    }
}
