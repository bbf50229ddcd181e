/*
 * Runs one of many unrelated deferred actions, chosen by a kind code, against a target object cast
 * to the type that action needs. Codes 0 to 28 each have a branch, and any other code syncs a
 * History list. Several branches act only when the target's state allows it, such as a pending
 * flush count, a completion flag or an existing handler, and some take the target's lock while
 * reading shared fields. Case 27 loads emoji font metadata on the thread that calls run and
 * reports the outcome through the loader's MetadataCallback.
 */
package app.tv;

import android.app.Activity;
import android.app.Application;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Trace;
import android.view.Surface;
import android.widget.TextView;

import androidx.media3.ui.DefaultTimeBar;

import com.fenviro.android.tv.App;
import com.fenviro.android.tv.bean.History;
import com.fenviro.android.tv.ui.activity.LiveActivity;
import com.github.catvod.crawler.Spider;
import com.github.catvod.utils.Prefs;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.tvbus.engine.TVCore;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import account.ResendTimer;
import account.ScrollTask;
import app.ui.common.MultiModeAdapter;
import databinding.DialogListBinding;
import compat.ActivityRecreator;
import compat.RecreationCallbacks;
import danmaku.DrawHandler;
import dialog.ListDialog;
import dialog.ListDialogTask;
import emoji.MetadataCallback;
import extractor.MessageReporter;
import fonts.FontResult;
import holders.MappedFiles;
import jobs.ParseJob;
import loader.LoadTask;
import master.flame.danmaku.ui.widget.DanmakuView;
import mediacodec.CodecCallback;
import playback.SurfaceListener;
import player.PlayerController;
import player.PlayerManager;
import runnables.BoundTask;
import spherical.SphereSurfaceView;
import app.holder.ComponentHolder;
import tasks.PendingResult;
import tasks.ResultCallback;
import tasks.ResultFuture;
import typeface.TypefaceSupport;
import updates.RefreshTask;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fetches a font, builds a typeface and metadata holder from it, and reports the holder or any
     * failure to the loader's MetadataCallback.
     */
    private final void loadTypefaceMetadata() {
        androidx.emoji2.text.p_2 loader = (androidx.emoji2.text.p_2) target;
        synchronized (loader.d) {
            // With no callback set, checked under the loader's lock, the font is not fetched at
            // all.
            if (loader.h_2 == null) {
                return;
            }
        }
        try {
            FontResult font = loader.c();
            int status = font.status;
            if (status == 2) {
                synchronized (loader.d) {
                }
            }
            // Any status other than 0 becomes an exception, which the catch below reports through
            // onFailed.
            if (status != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
            }
            ComponentHolder repo;
            try {
                // Each Trace.beginSection is closed in a finally block, so the sections stay
                // balanced even when building the typeface or mapping the file throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Typeface typeface = TypefaceSupport.impl.createFromFontInfo(loader.a, new FontResult[]{font}, 0);
                MappedByteBuffer buffer = MappedFiles.map(loader.a, font.uri);
                // Both the typeface and the memory-mapped font file are required; if either is
                // null, loading fails.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    repo = new ComponentHolder(typeface, com.bumptech.glide.c_2.P(buffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The callback is read again under the lock, so a callback cleared while the font was
            // loading receives nothing.
            synchronized (loader.d) {
                MetadataCallback callback = loader.h_2;
                if (callback != null) {
                    callback.onLoaded(repo);
                }
            }
            loader.a();
        } catch (Throwable e) {
            synchronized (loader.d) {
                MetadataCallback callback = loader.h_2;
                if (callback != null) {
                    callback.onFailed(e);
                }
            }
            loader.a();
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AudioOutput output = (AudioOutput) target;
                // Reports skipped silence only once at least 300,000 µs (0.3 s) has built up, then
                // resets the total; 250,000 µs stays pending for a later run.
                if (output.skippedSilenceUs >= 300000L) {
                    output.listener.onSilenceSkipped();
                    output.skippedSilenceUs = 0L;
                }
                return;
            }
            case 1: {
                Activity activity = (Activity) target;
                // A finishing activity is left alone.
                if (!activity.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    // API 28 and later recreate directly; older versions go through
                    // ActivityRecreator's reflected members when they are available.
                    if (sdk >= Build.VERSION_CODES.P) {
                        activity.recreate();
                    } else {
                        // Every older version needs one of the reflected performStop methods, and
                        // API 26 and 27 also need the relaunch method; otherwise the code falls
                        // through to a plain recreate.
                        boolean relaunch = sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1;
                        Method relaunchMethod = ActivityRecreator.relaunchMethod;
                        if ((!relaunch || relaunchMethod != null)
                                && (ActivityRecreator.performStopThreeArgs != null || ActivityRecreator.performStopTwoArgs != null)) {
                            try {
                                Object token = ActivityRecreator.tokenField.get(activity);
                                // The activity's token and main thread are read by reflection; if
                                // either is null, the code falls through to a plain recreate.
                                if (token != null) {
                                    Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        RecreationCallbacks callbacks = new RecreationCallbacks(activity);
                                        // RecreationCallbacks is registered, and a task carrying
                                        // the token is posted to the main handler before the
                                        // recreate, so it is queued ahead of the task posted
                                        // afterwards.
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler handler = ActivityRecreator.mainHandler;
                                        handler.post(new BoundTask(callbacks, token, 1));
                                        try {
                                            if (!relaunch) {
                                                activity.recreate();
                                            } else {
                                                relaunchMethod.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            }
                                        } finally {
                                            // Posted in finally, so the second task is queued even
                                            // when the recreate or the relaunch throws.
                                            handler.post(new BoundTask(application, callbacks, 2));
                                        }
                                        // Returning here skips the fallback recreate once the
                                        // reflective path has run.
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                                // falls back to a plain recreate below
                            }
                        }
                        // Reached when the reflected members are missing, a field is null, or
                        // reflection threw.
                        activity.recreate();
                    }
                }
                return;
            }
            case 2: {
                PendingResult result = (PendingResult) target;
                // The completed flag limits delivery to one run; a null callback is skipped, but
                // the result is still removed from the owner's pending set and marked completed.
                if (!result.completed) {
                    ResultCallback callback = result.callback;
                    if (callback != null) {
                        callback.deliver(result.value);
                    }
                    result.owner.pending.remove(result);
                    result.completed = true;
                }
                return;
            }
            case 3:
                ((ResultFuture) target).set(null);
                return;
            case 4:
                ((AudioTrackWorker) target).process();
                return;
            case 5:
                ((DefaultTimeBar) target).d(false);
                return;
            case 6:
                ((RefreshTask) target).refresh();
                return;
            case 7: {
                CodecCallback callback = (CodecCallback) target;
                // Each run accounts for one pending flush under the callback's lock: only the run
                // that brings the count to exactly 0 flushes, a negative count records an
                // IllegalStateException, and a positive count waits. With two queued flushes, the
                // first run leaves 1 and the second flushes; after shutDown the count is left
                // alone.
                synchronized (callback.lock) {
                    if (!callback.shutDown) {
                        long count = callback.pendingFlushCount -= 1L;
                        if (count <= 0L) {
                            if (count < 0L) {
                                callback.setException(new IllegalStateException());
                            } else {
                                callback.flush();
                            }
                        }
                    }
                }
                return;
            }
            case 8:
                // Clears the boot_live preference before starting LiveActivity from the
                // application instance.
                Prefs.put(Boolean.FALSE, "boot_live");
                LiveActivity.start(App.instance);
                return;
            case 9:
                ((Spider) target).destroy();
                return;
            case 10:
                ((HandlerThread) target).quit();
                return;
            case 11:
                ((LoadTask) target).execute();
                return;
            case 12: {
                ListDialog listDialog = (ListDialog) target;
                listDialog.listView.setSelection(listDialog.position);
                return;
            }
            case 13:
                ((ListDialogTask) target).owner.listView.setSelection(0);
                return;
            case 14:
                MessageReporter.report((String) target);
                return;
            case 15: {
                SphereSurfaceView view = (SphereSurfaceView) target;
                Surface surface = view.surface;
                // Video output is detached from each listener's player before the surface it used
                // is released.
                if (surface != null) {
                    for (SurfaceListener listener : view.surfaceListeners) {
                        listener.player.setVideoOutput(null);
                    }
                }
                SurfaceTexture texture = view.surfaceTexture;
                if (texture != null) {
                    texture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Nulling both fields means a repeated run finds nothing left to release.
                view.surfaceTexture = null;
                view.surface = null;
                return;
            }
            case 16: {
                Pair<?, ?> pair = (Pair<?, ?>) target;
                ((DialogListBinding) pair.getFirst()).list.i0(((MultiModeAdapter) pair.getSecond()).selectedPosition);
                return;
            }
            case 17: {
                ResendTimer timer = (ResendTimer) target;
                ((TextView) timer.binding.resendView).setText("重新发送" + timer.seconds);
                timer.scheduleNext();
                return;
            }
            case 18: {
                ScrollTask task = (ScrollTask) target;
                task.binding.list.i0(task.adapter.selectedPosition);
                return;
            }
            case 19:
                ((CarouselLayoutManager) target).w0();
                return;
            case 20:
                ((Function0<?>) target).invoke();
                return;
            case 21: {
                PlayerController controller = (PlayerController) target;
                // Cancels any parse job still held before resetting the controller.
                ParseJob job = controller.job;
                if (job != null) {
                    job.cancel();
                }
                controller.reset();
                return;
            }
            case 22: {
                PlayerManager manager = (PlayerManager) target;
                // Does nothing without a danmaku view.
                if (manager.danmaku != null) {
                    // While playing with a prepared draw handler, queued messages are cleared and
                    // message 1 is sent with the current playback position.
                    if (manager.isPlaying()) {
                        DanmakuView view = manager.danmaku;
                        if (view.c != null && view.c.prepared) {
                            long position = manager.getPosition();
                            Handler handler = view.c;
                            if (handler == null) {
                                view.d();
                                handler = view.c;
                            } else {
                                handler.removeCallbacksAndMessages(null);
                            }
                            if (handler != null) {
                                handler.obtainMessage(1, Long.valueOf(position)).sendToTarget();
                            }
                        }
                    }
                    // The danmu preference decides whether danmakus are shown or hidden.
                    if (Prefs.getBoolean("danmu", false)) {
                        DanmakuView view = manager.danmaku;
                        view.g = true;
                        view.m = false;
                        if (view.c != null) {
                            DrawHandler handler = view.c;
                            // The danmakusVisible flag stops repeats: messages 8 and 9 are removed
                            // before one message 8 is sent, so this path leaves a single message 8
                            // queued.
                            if (!handler.danmakusVisible) {
                                handler.danmakusVisible = true;
                                handler.removeMessages(8);
                                handler.removeMessages(9);
                                handler.obtainMessage(8, null).sendToTarget();
                            }
                        }
                    } else {
                        // When the preference is off, the draw handler hides the danmakus if the
                        // handler exists.
                        DanmakuView view = manager.danmaku;
                        view.g = false;
                        if (view.c != null) {
                            view.c.hideDanmakus();
                        }
                    }
                }
                return;
            }
            case 23:
                TVCore.a((TVCore) target);
                return;
            case 24:
                ((androidx.activity.k_2) target).invalidateOptionsMenu();
                return;
            case 25: {
                androidx.activity.j_2 executor = (androidx.activity.j_2) target;
                Runnable pending = executor.b;
                // Runs the stored runnable once and clears it, so later runs do nothing until
                // another runnable is stored.
                if (pending != null) {
                    pending.run();
                    executor.b = null;
                }
                return;
            }
            case 26:
                androidx.activity.l_2.a((androidx.activity.l_2) target);
                return;
            case 27:
                loadTypefaceMetadata();
                return;
            case 28: {
                androidx.lifecycle.E_2 owner = (androidx.lifecycle.E_2) target;
                int resumed = owner.b;
                androidx.lifecycle.u_2 registry = owner.f;
                if (resumed == 0) {
                    owner.c = true;
                    registry.d(androidx.lifecycle.m_2.ON_PAUSE);
                }
                if (owner.a == 0 && owner.c) {
                    registry.d(androidx.lifecycle.m_2.ON_STOP);
                    owner.d = true;
                }
                return;
            }
            default:
                // Every code outside 0 to 28 syncs the target list of History entries.
                History.sync((List) target);
                return;
        }
    }
}
