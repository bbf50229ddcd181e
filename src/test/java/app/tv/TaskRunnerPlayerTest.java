package app.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.Surface;

import com.github.catvod.utils.Prefs;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jobs.ParseJob;
import master.flame.danmaku.ui.widget.DanmakuView;
import mediacodec.CodecCallback;
import playback.SurfaceListener;
import player.PlayerController;
import player.PlayerManager;
import spherical.SphereSurfaceView;
import tasks.PendingResult;

/** TaskRunner's player kinds. */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnerPlayerTest {

    @Test
    public void silenceIsReportedFromThreeTenthsOfASecond() {
        int[] told = new int[1];
        AudioOutput output = new AudioOutput(() -> told[0]++);
        output.skippedSilenceUs = 299999L;
        new TaskRunner(0, output).run();
        assertEquals(0, told[0]);
        output.skippedSilenceUs = 300000L;
        new TaskRunner(0, output).run();
        assertEquals(1, told[0]);
        assertEquals(0L, output.skippedSilenceUs);
    }

    @Test
    public void pendingResultIsDeliveredOnceAndDropped() {
        List<Object> delivered = new ArrayList<>();
        PendingResult.Owner owner = new PendingResult.Owner();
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
        view.surfaceTexture = new SurfaceTexture(0);
        view.surface = new Surface(view.surfaceTexture);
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
        new TaskRunner(21, controller).run();
        assertTrue(job.canceled);
        assertTrue(work.isCancelled());
        assertNull(controller.job);
    }

    @Test
    public void danmakuSeeksToThePlayerAndFollowsTheDanmuSetting() {
        PlayerManager manager = new PlayerManager(new PlayerManager.Engine() {
            @Override public boolean isPlaying() { return true; }
            @Override public long getCurrentPosition() { return 5000L; }
        });
        manager.danmaku = new DanmakuView(RuntimeEnvironment.getApplication());
        manager.danmaku.d();
        shadowOf(Looper.getMainLooper()).idle();
        Prefs.put(Boolean.FALSE, "danmu");
        new TaskRunner(22, manager).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.danmaku.c.position >= 5000L);
        assertFalse(manager.danmaku.g);
        assertFalse(manager.danmaku.c.danmakusVisible);
        Prefs.put(Boolean.TRUE, "danmu");
        new TaskRunner(22, manager).run();
        assertTrue(manager.danmaku.g);
        assertTrue(manager.danmaku.c.danmakusVisible);
    }
}
