/*
 * Runs one of many unrelated deferred actions, chosen by the integer kind given at construction,
 * against a single callback object that each branch casts to the type it expects. The task itself
 * holds only final fields; any state a branch reads or changes lives in the callback object.
 * Several branches re-post this same instance to repeat themselves, such as the retry loop with
 * growing delays and the per-frame auto scroll. Branches range from request execution with error
 * reporting, through animation and scroll bookkeeping, database change notification and view
 * visibility tracking, to a blocking socket write loop.
 */
package app.async;

import app.holder.ComponentHolder;
import app.tv.TaskRunner;

import autoscroll.AutoScroller;
import autoscroll.ScrollRamp;

import danmaku.DanmakuSync;

import danmakumodel.DanmakuEntry;

import drag.DragHelper;

import fastscroll.ScrollbarController;

import iteration.EntryIterator;

import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import playback.ControlsHandler;
import playback.ControlsListener;
import playback.PlaybackControls;

import query.SimpleQuery;

import render.DanmakuRenderer;

import results.RequestResult;

import screens.PlayerScreenListener;

import search.SearchListener;

import sheet.SettleTracker;

import sqlite.SqlStatement;
import sqlite.WritableDb;

import tracker.TableTracker;
import tracker.TrackedObserver;

import transition.PendingTransition;

import widgets.ScrollStateView;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.M_2;
import androidx.fragment.app.l_2;
import androidx.leanback.widget.GridLayoutManager;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.SearchEditText;
import androidx.leanback.widget.Z_2;
import androidx.leanback.widget.d0_2;
import androidx.lifecycle.y_2;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fenviro.android.tv.App;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.feedview.SocketWriter;
import app.feedview.ViewRecord;
import app.feedview.ViewSearchTask;
import app.feedview.ScrollListener;
import app.feedview.FeedViewCrawler;
import app.feedview.SendTask;
import app.feedview.EventSender;
import app.feedview.ViewInspector;
import app.feedview.StatUtil;
import app.feedview.SwitchConfig;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.Lock;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.json.JSONObject;

public final class SwitchTask implements Runnable
{
    /**
     * Selects the branch in run: values 0 to 28 have their own case, and any other value runs the
     * socket write loop.
     */
    public final int kind;
    /**
     * Cast inside run to the type the chosen kind expects, so a kind paired with the wrong object
     * fails with ClassCastException only when the task runs.
     */
    public final Object callback;

    public SwitchTask(int kind, Object callback)
    {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Always yields a kind-8 task whose callback is the sync object.
     */
    public SwitchTask(DanmakuSync sync, DanmakuRenderer renderer)
    {
        kind = 8;
        callback = sync;
    }

    /**
     * Swaps the pending value out while holding the callback's lock object, then passes it on
     * after the lock is released, so that call never runs under the monitor.
     */
    private final void flushPending()
    {
        Object pending;
        synchronized (((y_2) callback).a)
        {
            pending = ((y_2) callback).f;
            ((y_2) callback).f = y_2.k;
        }
        ((y_2) callback).g(pending);
    }

    /**
     * Collects the first-column ids of every log row flagged invalidated = 1 and, if any were
     * found, runs the tracker's cleanup statement before returning them. An empty result skips the
     * statement entirely. Case 7 calls this inside a write transaction, so the read and the
     * cleanup commit together.
     */
    public Set<Integer> queryInvalidatedTables()
    {
        TableTracker invalidation = (TableTracker) callback;
        Set<Integer> ids = SetsKt.createSetBuilder();
        Cursor cursor = invalidation.database.query(new SimpleQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null);
        try
        {
            while (cursor.moveToNext())
            {
                ids.add(cursor.getInt(0));
            }
        }
        catch (Throwable throwable)
        {
            // Rethrows the original failure after the finally block hands the cursor and the
            // throwable to the helper, so the helper also runs on the error path.
            try
            {
                throw throwable;
            }
            finally
            {
                com.bumptech.glide.d.d(cursor, throwable);
            }
        }
        // Success path: the same helper call, this time with no throwable.
        com.bumptech.glide.d.d(cursor, null);
        Set<Integer> tablesToRefresh = SetsKt.build(ids);
        if (!tablesToRefresh.isEmpty())
        {
            // The cleanup statement is required only when rows were found; a null statement then
            // throws IllegalStateException.
            if (((TableTracker) callback).cleanupStatement == null)
            {
                throw new IllegalStateException("Required value was null.".toString());
            }

            SqlStatement statement = ((TableTracker) callback).cleanupStatement;
            if (statement == null)
            {
                throw new IllegalArgumentException("Required value was null.".toString());
            }

            statement.executeUpdateDelete();
        }
        return tablesToRefresh;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
            // Kinds 0, 1 and 2 run the same sequence. A null listener throws NullPointerException
            // before any work. A failure in execute becomes an error result for the listener and
            // skips finish. Finish runs only after execute completes without throwing.
            case 0:
            {
                TaskState state = (TaskState) callback;
                Objects.requireNonNull(state.listener);
                try
                {
                    state.execute();
                }
                catch (Throwable throwable)
                {
                    // The error result carries the original request and the throwable, with null
                    // as the middle argument.
                    RequestResult failure = RequestResult.ofError(state.request, null, throwable);
                    state.listener.onResult(failure);
                    return;
                }
                state.finish();
                return;
            }

            case 1:
            {
                TaskState state = (TaskState) callback;
                Objects.requireNonNull(state.listener);
                try
                {
                    state.execute();
                }
                catch (Throwable throwable)
                {
                    RequestResult failure = RequestResult.ofError(state.request, null, throwable);
                    state.listener.onResult(failure);
                    return;
                }
                state.finish();
                return;
            }

            case 2:
            {
                TaskState state = (TaskState) callback;
                Objects.requireNonNull(state.listener);
                try
                {
                    state.execute();
                }
                catch (Throwable throwable)
                {
                    RequestResult failure = RequestResult.ofError(state.request, null, throwable);
                    state.listener.onResult(failure);
                    return;
                }
                state.finish();
                return;
            }

            case 3:
            {
                ScrollbarController scrollbar = (ScrollbarController) callback;
                int state = scrollbar.animationState;
                ValueAnimator animator = scrollbar.showHideAnimator;
                // Proceeds only from animation state 1 or 2, and state 1 first cancels the running
                // animator; every other state returns with nothing changed.
                if (state != 1)
                {
                    if (state != 2)
                    {
                        return;
                    }
                } else
                {
                    animator.cancel();
                }
                // Moves to state 3 and animates from the animator's current value down to 0 over
                // 500 ms, so a half-finished run continues from where it stopped. For example, a
                // current value of 0.4 animates from 0.4 to 0.
                scrollbar.animationState = 3;
                animator.setFloatValues(new float[] {
                    ((Float) animator.getAnimatedValue()).floatValue(), 0.0F
                });
                animator.setDuration(500L);
                animator.start();
                return;
            }

            case 4:
                ((StaggeredGridLayoutManager) callback).V0();
                return;

            case 5:
            {
                ControlsHandler handler = (ControlsHandler) ((PlaybackControls) callback).controller.handler;
                // Only while the handler is active with auto-hide on: any queued message 12 is
                // removed and a new one is sent 100 ms later. Repeated runs therefore push the
                // deadline back instead of stacking messages.
                if (handler.active && handler.autoHide)
                {
                    handler.removeMessages(12);
                    handler.sendEmptyMessageDelayed(12, 100L);
                }
                return;
            }

            case 6:
            {
                ControlsHandler handler = (ControlsHandler) callback;
                // Resets the elapsed counter and marks the timeout before notifying, so the
                // listener sees the timed-out state; with no listener, only these fields change.
                handler.elapsed = 0L;
                handler.timedOut = true;
                ControlsListener listener = handler.listener;
                if (listener != null)
                {
                    PlayerScreenListener screen = (PlayerScreenListener) listener;
                    // Hands the screen listener to a kind-22 TaskRunner that is posted for later
                    // execution, not called inline.
                    App.post(new TaskRunner(22, screen));
                }
                return;
            }

            case 7:
            {
                // The read side of the database close lock is held for the whole check and query,
                // so the database cannot be closed mid-refresh. It is released in the finally
                // block on every path.
                Lock lock = ((TableTracker) callback).database.closeLock.readLock();
                Intrinsics.checkNotNullExpressionValue(lock, "readWriteLock.readLock()");
                lock.lock();
                Set tables;
                refresh:
                {
                    try
                    {
                        // Refreshes only if the tracker is initialized, a refresh was pending, and
                        // the writable database is not already in a transaction. The
                        // compare-and-set clears the pending flag, so concurrent runs refresh only
                        // once.
                        if (((TableTracker) callback).ensureInitialized() && ((TableTracker) callback).pendingRefresh.compareAndSet(true, false)
                                && !((TableTracker) callback).database.openHelper().getWritableDatabase().inTransaction())
                        {
                            WritableDb writableDatabase = ((TableTracker) callback).database.openHelper().getWritableDatabase();
                            // The query and its cleanup run in one transaction; endTransaction in
                            // finally rolls back if either throws before setTransactionSuccessful.
                            writableDatabase.beginTransaction();
                            try
                            {
                                tables = queryInvalidatedTables();
                                writableDatabase.setTransactionSuccessful();
                            }
                            finally
                            {
                                writableDatabase.endTransaction();
                            }
                            break refresh;
                        }
                    }
                    catch (IllegalStateException ex)
                    {
                        // A closed or failing database is logged and treated as having no changed
                        // tables, so no observer is notified.
                        Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex);
                        tables = EmptySet.INSTANCE;
                        break refresh;
                    }
                    catch (SQLiteException sqliteexception)
                    {
                        Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", sqliteexception);
                        tables = EmptySet.INSTANCE;
                        break refresh;
                    }
                    finally
                    {
                        lock.unlock();
                        ((TableTracker) callback).getClass();
                    }
                    // Reached only when the refresh condition fails: nothing was queried, so there
                    // is nothing to notify.
                    return;
                }

                if (!tables.isEmpty())
                {
                    TableTracker invalidation = (TableTracker) callback;
                    // Observers are notified while holding the observers monitor, so the
                    // collection cannot change during the walk. Each observer receives the full
                    // set of changed table ids.
                    synchronized (invalidation.observers)
                    {
                        Iterator iterator = invalidation.observers.iterator();
                        while (true)
                        {
                            EntryIterator entries = (EntryIterator) iterator;
                            if (!entries.hasNext())
                            {
                                return;
                            }
                            ((TrackedObserver) ((Map.Entry) entries.next()).getValue()).notifyTables(tables);
                        }
                    }
                }
                return;
            }

            case 8:
            {
                DanmakuEntry entry = ((DanmakuSync) callback).entry;
                if (entry != null)
                {
                    entry.getClass();
                }
                return;
            }

            case 9:
            {
                // Retry loop: each run increments the view's counter and, while the counter stays
                // at 4 or below and the static check on the view is false, re-posts itself after
                // counter × 100 ms, giving delays of 100, 200, 300 and 400 ms. The fifth run, or
                // the first run where the check is true, removes pending message 7 and sends
                // message 3. With no handler, nothing happens and the counter is not touched.
                Handler handler = ((DanmakuView) callback).c;
                if (handler != null)
                {
                    DanmakuView view = (DanmakuView) callback;
                    if (++view.n <= 4 && !DanmakuView.a(view))
                    {
                        handler.postDelayed(this, view.n * 100);
                    } else
                    {
                        handler.removeMessages(7);
                        handler.sendEmptyMessage(3);
                    }
                }
                return;
            }

            case 10:
                ((PendingTransition) callback).perform();
                return;

            case 11:
            {
                AutoScroller scroller = (AutoScroller) callback;
                // Runs once per animation frame while animating is set. It re-posts itself at the
                // end of each frame and stops by clearing animating.
                if (scroller.animating)
                {
                    boolean needsReset = scroller.needsReset;
                    ScrollRamp ramp = scroller.ramp;
                    // First frame after a start: records the start time, clears the stop time,
                    // seeds deltaTime with the same clock reading and sets stopValue to 0.5.
                    if (needsReset)
                    {
                        scroller.needsReset = false;
                        long now = ramp.startTime = AnimationUtils.currentAnimationTimeMillis();
                        ramp.stopTime = -1L;
                        ramp.deltaTime = now;
                        ramp.stopValue = 0.5F;
                    }

                    // Stops once a ramp-down that began at stopTime has run past rampDownDuration,
                    // or when the scroller reports it should no longer animate.
                    if (ramp.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration || !scroller.shouldAnimate())
                    {
                        scroller.animating = false;
                    } else
                    {
                        boolean needsCancel = scroller.needsCancel;
                        View target = scroller.target;
                        // Sends a single ACTION_CANCEL so the target ends any gesture
                        // in progress before the list is scrolled programmatically.
                        if (needsCancel)
                        {
                            scroller.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent motionEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                            target.onTouchEvent(motionEvent);
                            motionEvent.recycle();
                        }

                        // deltaTime is 0 only if the ramp was never started, which would make the
                        // elapsed time below meaningless.
                        if (ramp.deltaTime == 0L)
                        {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }

                        long now = AnimationUtils.currentAnimationTimeMillis();
                        float value = ramp.valueAt(now);
                        long elapsed = now - ramp.deltaTime;
                        ramp.deltaTime = now;
                        // The factor 4v − 4v² peaks at 1 for v = 0.5 and is 0 at v = 0 or 1. For
                        // example, v = 0.5 with 16 ms elapsed and targetVelocity 2.0 gives
                        // (int)(16 × 1 × 2) = 32; the cast truncates toward zero.
                        int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * ramp.targetVelocity);
                        scroller.listTarget.scrollListBy(delta);
                        // Re-posts this task for the next animation frame, continuing the loop.
                        target.postOnAnimation(this);
                    }
                }
                return;
            }

            case 12:
            {
                SettleTracker tracker = (SettleTracker) callback;
                // Clears the posted flag first, so the schedule call below can post again.
                tracker.posted = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) tracker.behavior;
                DragHelper dragHelper = behavior.M;
                // While the drag helper is still settling, another settle pass is scheduled with
                // the same target state.
                if (dragHelper != null && dragHelper.continueSettling())
                {
                    tracker.schedule(tracker.targetState);
                } else if (behavior.L == 2)
                {
                    behavior.I(tracker.targetState);
                }
                return;
            }

            case 13:
                ((DragHelper) callback).setDragState(0);
                return;

            case 14:
            {
                ScrollStateView view = (ScrollStateView) callback;
                // Scroll state is reset to 0 before onScrollSettled runs, so the callback observes
                // the idle state.
                view.setScrollState(0);
                view.onScrollSettled();
                return;
            }

            case 15:
                // Two failures are swallowed only when their message matches one of these exact
                // strings. Any other IllegalStateException or NullPointerException, including one
                // with a null message, is rethrown.
                try
                {
                    androidx.activity.k_2.u((androidx.activity.k_2) callback);
                }
                catch (IllegalStateException e)
                {
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState"))
                    {
                        throw e;
                    }
                }
                catch (NullPointerException e)
                {
                    if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference"))
                    {
                        throw e;
                    }
                }

                return;

            case 16:
            {
                androidx.fragment.app.e_2 transition = (androidx.fragment.app.e_2) callback;
                transition.b.endViewTransition(transition.c);
                transition.d.d();
                return;
            }

            case 17:
                ((l_2) callback).h0.onDismiss(((l_2) callback).p0);
                return;

            case 18:
                ((M_2) callback).y(true);
                return;

            case 19:
                ((GridLayoutManager) callback).E0();
                return;

            case 20:
            {
                SearchBar searchbar = ((Z_2) callback).a;
                searchbar.j = true;
                searchbar.b.requestFocus();
                return;
            }

            case 21:
            {
                d0_2 listener = ((SearchEditText) callback).h;
                if (listener != null)
                {
                    ((SearchBar) ((SearchListener) listener).owner).getClass();
                }
                return;
            }

            case 22:
                flushPending();
                return;

            case 23:
                ((com.bumptech.glide.m_2) callback).c.c((com.bumptech.glide.m_2) callback);
                return;

            case 24:
            {
                SendTask task = (SendTask) callback;
                EventSender sender = task.sender;
                boolean restricted = sender.restricted;
                Context context = task.context;
                // Sends only when the sender is unrestricted or the context passes
                // StatUtil.isAllowed. The follow-up SendTask with mode 1 is posted on the sender's
                // own handler rather than run here.
                if (!restricted || StatUtil.isAllowed(context))
                {
                    sender.handler.post(new SendTask(sender, context, 1));
                }
                return;
            }

            case 25:
            {
                SwitchConfig config = SwitchConfig.instance;
                String text = (String) callback;
                // Null or empty text leaves the shared config untouched.
                if (!TextUtils.isEmpty(text))
                {
                    try
                    {
                        // Reads the nested "sv" object. Any parse failure, including a
                        // ClassCastException when "sv" is not an object, is swallowed by the outer
                        // catch.
                        JSONObject json = (JSONObject) (new JSONObject(text)).opt("sv");
                        if (json != null)
                        {
                            int close = json.optInt("close");
                            String area = json.optString("area");
                            String duration = json.optString("duration");
                            // closed is set whenever "sv" exists; a missing "close" key reads as 0
                            // and so gives false. For example, {"sv":{"close":1,"area":"0.5"}}
                            // sets closed to true and area to 0.5 and leaves duration as it was.
                            config.closed = close != 0;
                            if (!TextUtils.isEmpty(area))
                            {
                                try
                                {
                                    // An unparsable area is ignored, keeping the previous value.
                                    config.area = Float.valueOf(area);
                                }
                                catch (Exception exception) { }
                            }
                            if (!TextUtils.isEmpty(duration))
                            {
                                // An unparsable duration throws NumberFormatException to the outer
                                // catch; by then, closed and area have already been applied.
                                config.duration = Long.valueOf(duration);
                            }
                        }
                    }
                    catch (Exception exception1) { }
                }
                return;
            }

            case 26:
            {
                ViewSearchTask task = (ViewSearchTask) callback;
                FeedViewCrawler crawler = task.crawler;
                List observed = crawler.observedViews;
                // Prunes observed views first. Entries whose reference is null or cleared, or
                // whose view tree observer is missing or dead, are collected and then removed in
                // one call after the loop, so indices stay valid while scanning.
                if (observed != null && observed.size() != 0)
                {
                    ArrayList stale = new ArrayList<>();
                    for (int k = 0; k < observed.size(); k++)
                    {
                        Reference reference = null;
                        try
                        {
                            reference = (WeakReference) observed.get(k);
                        }
                        catch (Exception exception) { }
                        View view;
                        ViewTreeObserver observer;
                        if (reference == null || (view = (View) reference.get()) == null
                                || (observer = view.getViewTreeObserver()) == null
                                || !observer.isAlive())
                        {
                            stale.add(reference);
                        }
                    }
                    observed.removeAll(stale);
                }

                // A pending activity is scanned once: its visible views are recorded at the task
                // time if the activity is still reachable, and the flag is cleared either way.
                if (crawler.pendingActivity)
                {
                    Reference activityRef = crawler.activityRef;
                    long time = task.time;
                    if (activityRef != null)
                    {
                        Activity activity = (Activity) activityRef.get();
                        if (activity != null)
                        {
                            crawler.recordVisibleViews(activity, time);
                        }
                    }
                    crawler.pendingActivity = false;
                }

                HashMap records = crawler.records;
                long time = task.time;
                if (records != null && records.size() != 0)
                {
                    for (Map.Entry entry : (Set<Map.Entry>) records.entrySet())
                    {
                        ArrayList entryRecords = (ArrayList) entry.getValue();
                        if (entryRecords != null && entryRecords.size() != 0)
                        {
                            for (ViewRecord viewRecord : (ArrayList<ViewRecord>) entryRecords)
                            {
                                // Any record whose updateTime still equals its startTime has its
                                // startTime moved to this task's time.
                                if (viewRecord.updateTime == viewRecord.startTime)
                                {
                                    viewRecord.startTime = time;
                                }
                            }
                        }
                    }
                }

                // For each eligible view, a new record is built with all three times set to the
                // task time, then merged into the records map keyed by a weak reference to the
                // view. Views with an empty path are skipped.
                for (View view : (ArrayList<View>) task.views)
                {
                    Activity activity = (Activity) task.activity;
                    if (view != null && ViewInspector.isEligible(view))
                    {
                        String path = ViewInspector.pathOf(view, ViewInspector.screenOf(activity));
                        boolean visible = ViewInspector.isVisible(view);
                        ViewRecord record = new ViewRecord();
                        record.path = path;
                        record.createdAt = time;
                        record.startTime = time;
                        record.updateTime = time;
                        record.visible = visible;
                        HashMap ownerRecords = crawler.records;
                        if (!TextUtils.isEmpty(path))
                        {
                            // Finds the map entry whose weak key refers to this very view,
                            // compared by identity; null keys and cleared keys are skipped.
                            Iterator entries = ownerRecords.entrySet().iterator();
                            LinkedHashMap found;
                            while (true)
                            {
                                if (!entries.hasNext())
                                {
                                    found = null;
                                    break;
                                }
                                Map.Entry entry = (Map.Entry) entries.next();
                                Reference key = (WeakReference) entry.getKey();
                                if (key == null)
                                {
                                    continue;
                                }
                                View referent = (View) key.get();
                                if (referent != null && referent == view)
                                {
                                    ArrayList value = (ArrayList) entry.getValue();
                                    found = new LinkedHashMap<>(1);
                                    found.put(key, value);
                                    break;
                                }
                            }

                            ArrayList viewRecords;
                            WeakReference viewKey;
                            Iterator foundIterator;
                            if (found != null && found.size() > 0 && (foundIterator = found.entrySet().iterator()).hasNext())
                            {
                                Map.Entry entry = (Map.Entry) foundIterator.next();
                                viewKey = (WeakReference) entry.getKey();
                                viewRecords = (ArrayList) entry.getValue();
                            } else
                            {
                                viewRecords = null;
                                viewKey = null;
                            }

                            ViewRecord existing;
                            search:
                            {
                                if (viewRecords != null)
                                {
                                    Iterator recordIterator = viewRecords.iterator();
                                    while (recordIterator.hasNext())
                                    {
                                        existing = (ViewRecord) recordIterator.next();
                                        String existingPath = existing.path;
                                        long startTime = existing.startTime;
                                        long updateTime = existing.updateTime;
                                        // An existing record matches on equal path and visibility
                                        // when its updateTime is not before its startTime, or its
                                        // startTime equals the task time. For example, with start
                                        // 100, update 100 and time 200, the earlier pass moved
                                        // start to 200, so 100 ≥ 200 fails but start == time
                                        // matches.
                                        if (path.equals(existingPath) && record.visible == existing.visible && (updateTime >= startTime || startTime == time))
                                        {
                                            break search;
                                        }
                                    }
                                }
                                existing = null;
                            }

                            if (existing == null)
                            {
                                if (viewRecords == null)
                                {
                                    viewRecords = new ArrayList<>();
                                }
                                viewRecords.add(record);
                                if (viewKey == null)
                                {
                                    viewKey = new WeakReference<>(view);
                                }
                                // Puts the list back under the existing weak key when one was
                                // found, so the map gains no second key for the same view; a new
                                // key is made only for a view not yet present.
                                ownerRecords.put(viewKey, viewRecords);
                            } else
                            {
                                // A match is refreshed in place by setting both times to the task
                                // time, and the newly built record is dropped.
                                existing.updateTime = existing.startTime = time;
                            }
                        }
                    }
                }
                return;
            }

            case 27:
            {
                FeedViewCrawler crawler = (FeedViewCrawler) callback;
                List observed = crawler.observedViews;
                if (crawler.scrollListener == null)
                {
                    // Creates the scroll listener on first use and keeps it on the crawler, so
                    // later runs reuse the same instance.
                    crawler.scrollListener = new ScrollListener(crawler);
                }
                ScrollListener listener = crawler.scrollListener;
                // Detaches the listener from every live view tree observer, skipping cleared
                // references and dead observers. The list is then emptied whether or not each
                // removal happened.
                if (observed != null && observed.size() > 0)
                {
                    int size = observed.size();
                    for (int i = 0; i < size; i++)
                    {
                        Reference reference = null;
                        try
                        {
                            reference = (WeakReference) observed.get(i);
                        }
                        catch (Exception exception) { }
                        if (reference != null)
                        {
                            View view = (View) reference.get();
                            if (view != null)
                            {
                                ViewTreeObserver observer = view.getViewTreeObserver();
                                if (observer != null && observer.isAlive() && listener != null)
                                {
                                    observer.removeOnScrollChangedListener(listener);
                                }
                            }
                        }
                    }

                    observed.clear();
                }
                return;
            }

            case 28:
                ((ComponentHolder) callback).restoreAccessibilityDelegates();
                return;

            default:
            {
                SocketWriter writer = (SocketWriter) callback;
                // Names the current thread and loops until interrupted. take blocks until the
                // engine queues a buffer, which is written from index 0 up to its limit and then
                // flushed.
                Thread.currentThread().setName("WebsocketWriteThread");
                try
                {
                    while (!Thread.interrupted())
                    {
                        ByteBuffer buffer = writer.engine.outQueue.take();
                        writer.outputStream.write(buffer.array(), 0, buffer.limit());
                        writer.outputStream.flush();
                    }
                }
                catch (IOException e)
                {
                    // A write failure is handed to the engine and ends the loop; an interrupt
                    // while waiting in take ends it silently.
                    writer.engine.handleIoException();
                }
                catch (InterruptedException e) { }
                return;
            }
        }
    }
}
