/*
 * TaskRunner is built from an int kind and a target and started with run(); these tests run the
 * player-side kinds and check the effect on the target: reported silence, a delivered result,
 * codec flushes, released surfaces, a canceled job, overlay seeking, a completed future, a
 * released track, an ended scrub, shutdowns and a log line. Running a kind a second time checks
 * that one-shot work does nothing the second time, and the main looper is idled where work is
 * posted to it.
 */
package app.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

import androidx.media3.ui.DefaultTimeBar;

import com.github.catvod.crawler.Spider;
import com.github.catvod.utils.Prefs;
import com.tvbus.engine.TVCore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import extractor.MessageReporter;
import jobs.ParseJob;
import master.flame.danmaku.ui.widget.DanmakuView;
import mediacodec.CodecCallback;
import playback.SurfaceListener;
import player.PlayerController;
import player.PlayerManager;
import spherical.SphereSurfaceView;
import tasks.PendingResult;
import tasks.ResultFuture;

/** TaskRunner's player kinds. */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnerPlayerTest {

    @Test
    public void silenceIsReportedFromThreeTenthsOfASecond() {
        // The listener counts reports; AudioOutput must not report skipped silence below 300000
        // µs.
        int[] told = new int[1];
        AudioOutput output = new AudioOutput(() -> told[0]++);
        output.skippedSilenceUs = 299999L;
        new TaskRunner(0, output).run();
        assertEquals(0, told[0]);
        // At exactly 300000 µs the listener fires once and the counter resets to zero.
        output.skippedSilenceUs = 300000L;
        new TaskRunner(0, output).run();
        assertEquals(1, told[0]);
        assertEquals(0L, output.skippedSilenceUs);
    }

    @Test
    public void pendingResultIsDeliveredOnceAndDropped() {
        List<Object> delivered = new ArrayList<>();
        PendingResult.Owner owner = new PendingResult.Owner();
        // Kind 2 hands the value to the consumer and removes the result from its owner's pending
        // entries, so a second run delivers nothing.
        PendingResult result = new PendingResult(owner, delivered::add, "value");
        TaskRunner task = new TaskRunner(2, result);
        task.run();
        task.run();
        assertEquals(List.of("value"), delivered);
        assertTrue(owner.pending.isEmpty());
    }

    @Test
    public void onlyTheLastPendingFlushFlushesAndAnExtraRunIsAnError() {
        CodecCallback callback = new CodecCallback();
        // With two flushes pending the first run only counts one down, the second clears the
        // queued input buffer, and a third run with none pending records an IllegalStateException
        // on the callback instead of throwing.
        callback.pendingFlushCount = 2;
        callback.onInputBufferAvailable(null, 4);
        new TaskRunner(7, callback).run();
        assertEquals(1, callback.inputBuffers.size());
        new TaskRunner(7, callback).run();
        assertTrue(callback.inputBuffers.isEmpty());
        assertNull(callback.exception);
        new TaskRunner(7, callback).run();
        assertTrue(callback.exception instanceof IllegalStateException);
    }

    @Test
    public void sphereSurfaceIsDetachedThenReleasedOnce() {
        SphereSurfaceView view = new SphereSurfaceView(RuntimeEnvironment.getApplication());
        List<Object> outputs = new ArrayList<>();
        view.surfaceListeners.add(new SurfaceListener(outputs::add));
        // A real texture and surface give the release path something to free.
        view.surfaceTexture = new SurfaceTexture(0);
        view.surface = new Surface(view.surfaceTexture);
        // Kind 15 first tells listeners the surface is now null, then clears both fields; the
        // second run finds nulls and notifies no one.
        new TaskRunner(15, view).run();
        assertEquals(1, outputs.size());
        assertNull(outputs.get(0));
        assertNull(view.surface);
        assertNull(view.surfaceTexture);
        new TaskRunner(15, view).run();
        assertEquals(1, outputs.size());
    }

    @Test
    public void controllerCancelsItsParseJobAndResets() {
        FutureTask<Void> work = new FutureTask<>(() -> null);
        PlayerController controller = new PlayerController();
        controller.job = new ParseJob(work);
        ParseJob job = controller.job;
        // Kind 21 ends with the job flag and the wrapped FutureTask both canceled and the
        // controller's reference dropped.
        new TaskRunner(21, controller).run();
        assertTrue(job.canceled);
        assertTrue(work.isCancelled());
        assertNull(controller.job);
    }

    @Test
    public void danmakuSeeksToThePlayerAndFollowsTheDanmuSetting() {
        // The engine reports playing at position 5000, fixing the point the overlay must reach.
        PlayerManager manager = new PlayerManager(new PlayerManager.Engine() {
            @Override public boolean isPlaying() { return true; }
            @Override public long getCurrentPosition() { return 5000L; }
        });
        manager.danmaku = new DanmakuView(RuntimeEnvironment.getApplication());
        manager.danmaku.d();
        shadowOf(Looper.getMainLooper()).idle();
        // With the danmu preference false the run seeks the overlay to at least the player
        // position while the visibility flags checked below stay false; setting it true and
        // running again turns them on.
        Prefs.put(Boolean.FALSE, "danmu");
        new TaskRunner(22, manager).run();
        // Idling the main looper lets work the run posted there finish before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.danmaku.c.position >= 5000L);
        assertFalse(manager.danmaku.g);
        assertFalse(manager.danmaku.c.danmakusVisible);
        Prefs.put(Boolean.TRUE, "danmu");
        new TaskRunner(22, manager).run();
        assertTrue(manager.danmaku.g);
        assertTrue(manager.danmaku.c.danmakusVisible);
    }

    @Test
    public void futureIsSetTrackReleasedAndScrubStopped() throws Exception {
        ResultFuture future = new ResultFuture();
        // Kind 3 completes the future with null.
        new TaskRunner(3, future).run();
        assertTrue(future.isDone());
        assertNull(future.get());

        AudioTrackWorker worker = new AudioTrackWorker(new AudioTrack(AudioManager.STREAM_MUSIC, 44100,
                AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, 4096, AudioTrack.MODE_STREAM));
        // Kind 4 releases the track, leaving it uninitialized, and opens released, which block(1)
        // must then find open without waiting.
        new TaskRunner(4, worker).run();
        assertEquals(AudioTrack.STATE_UNINITIALIZED, worker.track.getState());
        assertTrue(worker.released.block(1));

        DefaultTimeBar bar = new DefaultTimeBar(RuntimeEnvironment.getApplication());
        List<Object> stops = new ArrayList<>();
        // The listener writes position and canceled flag into one string so a single assertion
        // checks both.
        bar.listeners.add((timeBar, position, canceled) -> stops.add(position + "/" + canceled));
        bar.scrubbing = true;
        bar.scrubPosition = 1500L;
        // Kind 5 ends an active scrub at 1500, not canceled, and clears the scrubbing flag.
        new TaskRunner(5, bar).run();
        assertFalse(bar.scrubbing);
        assertEquals(List.of("1500/false"), stops);
    }

    @Test
    public void spiderThreadAndCoreStopAndAWarningIsLogged() throws Exception {
        int[] destroyed = new int[1];
        // Kind 9 calls destroy on the target exactly once.
        new TaskRunner(9, new Spider() {
            @Override public void destroy() { destroyed[0]++; }
        }).run();
        assertEquals(1, destroyed[0]);

        HandlerThread thread = new HandlerThread("worker");
        thread.start();
        // getLooper blocks until the thread has prepared its looper, so kind 10 has a running loop
        // to quit and the thread can end within the join.
        thread.getLooper();
        new TaskRunner(10, thread).run();
        thread.join(2000);
        assertFalse(thread.isAlive());

        TVCore core = new TVCore();
        List<Object> ran = new ArrayList<>();
        core.post(() -> ran.add("command"));
        // A command posted before quit still runs once kind 23 is executed.
        core.quit();
        new TaskRunner(23, core).run();
        assertEquals(List.of("command"), ran);

        // Kind 14 with a string logs it as the first message under MessageReporter's tag.
        new TaskRunner(14, "codec fell back").run();
        assertEquals("codec fell back", ShadowLog.getLogsForTag(MessageReporter.TAG).get(0).msg);
    }
}
