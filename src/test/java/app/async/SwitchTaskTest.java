/*
 * Exercises SwitchTask, which is built from an integer selector and a target object and, when run,
 * performs the action that selector picks on that target. Each test builds one kind of target,
 * such as a task state, a table tracker, scroll or playback helpers, views or lifecycle objects.
 * It then runs one or more SwitchTasks on it, either directly or through the main looper, and
 * checks the target's state afterwards. Tests that depend on posted messages advance Robolectric's
 * main looper by fixed amounts, so delayed work lands before or after a known instant.
 */
package app.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.y_2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import autoscroll.AutoScroller;
import fastscroll.ScrollbarController;
import master.flame.danmaku.ui.widget.DanmakuView;
import playback.ControlsHandler;
import playback.PlaybackControls;
import results.RequestResult;
import sqlite.RoomDb;
import tracker.TableTracker;
import tracker.TrackedObserver;
import widgets.ScrollStateView;

@RunWith(RobolectricTestRunner.class)
public class SwitchTaskTest {

    /**
     * Builds a TaskState whose execute throws an Exception with message boom when fail is true.
     * Both finish and error results append to the shared heard list, so one list records the
     * outcomes of several tasks in run order; progress reports are ignored.
     */
    private static TaskState state(List<String> heard, boolean fail) {
        return new TaskState("req", new TaskState.Listener() {
            @Override public void onProgress(RequestResult progress) { }
            @Override public void onResult(RequestResult result) { heard.add("error " + result.error.getMessage()); }
        }) {
            @Override public void execute() throws Exception { if (fail) throw new Exception("boom"); }
            @Override public void finish() { heard.add("finish"); }
        };
    }

    @Test
    public void taskStateFinishesOrReportsTheError() {
        List<String> heard = new ArrayList<>();
        // The assertion below needs the succeeding task to reach finish with no error report, and
        // the failing one to report its exception message through onResult instead of calling
        // finish.
        new SwitchTask(0, state(heard, false)).run();
        new SwitchTask(2, state(heard, true)).run();
        assertEquals(List.of("finish", "error boom"), heard);
    }

    @Test
    public void invalidationRefreshNotifiesOnceAndClearsTheLog() {
        // SQLiteDatabase.create(null) gives an in-memory database, so the test starts with no
        // tables beyond the one it creates.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE vod (name TEXT)");
        TableTracker tracker = new TableTracker(new RoomDb(db), "vod");
        List<Set<String>> heard = new ArrayList<>();
        tracker.addObserver(new TrackedObserver(new int[] {0}, new String[] {"vod"}) {
            @Override public void onInvalidated(Set<String> tables) { heard.add(tables); }
        });
        // The tracker is initialized before the insert, so that the insert is seen; the tracker's
        // modification log table is later queried by name.
        tracker.ensureInitialized();
        db.execSQL("INSERT INTO vod VALUES ('a')");
        // Raising pendingRefresh is what makes the next run read the log.
        tracker.pendingRefresh.set(true);
        new SwitchTask(7, tracker).run();
        // No pending request: a second run reads nothing.
        new SwitchTask(7, tracker).run();
        // Exactly one notification naming vod arrives, even though the task ran twice.
        assertEquals(List.of(Set.of("vod")), heard);
        // After the refresh, the logged row's invalidated column is back to 0.
        try (Cursor c = db.rawQuery("SELECT invalidated FROM room_table_modification_log", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(0, c.getInt(0));
        }
        // The refresh must not leave a transaction open on the database.
        assertFalse(db.inTransaction());
    }

    @Test
    public void invalidationRefreshOnClosedDatabaseIsLogged() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE vod (name TEXT)");
        RoomDb room = new RoomDb(db);
        TableTracker tracker = new TableTracker(room, "vod");
        tracker.ensureInitialized();
        // The database is closed after initialization, so the refresh meets a closed database.
        room.close();
        tracker.pendingRefresh.set(true);
        new SwitchTask(7, tracker).run();
        // The failure surfaces only as a ROOM log entry, and run itself does not throw. The close
        // lock must end with no write lock and no read holds.
        assertFalse(ShadowLog.getLogsForTag("ROOM").isEmpty());
        assertFalse(room.closeLock.isWriteLocked() || room.closeLock.getReadLockCount() > 0);
    }

    @Test
    public void fastScrollerHidesFromItsCurrentAlpha() {
        View bar = new View(RuntimeEnvironment.getApplication());
        ScrollbarController scrollbar = new ScrollbarController(bar);
        // show starts a fade-in, and one second on the main looper lets it complete, leaving
        // animationState at 2.
        scrollbar.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, scrollbar.animationState);
        // Selector 3 on a shown bar moves it to state 3 and fades alpha from its current value
        // down to 0 over the next second.
        new SwitchTask(3, scrollbar).run();
        assertEquals(3, scrollbar.animationState);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0.0F, bar.getAlpha(), 0.0F);
        // A hidden bar is left alone.
        new SwitchTask(3, scrollbar).run();
        // Once faded out the state reads 0, and the second run leaves it at 0.
        assertEquals(0, scrollbar.animationState);
    }

    @Test
    public void controlsAutoHideKeepsOneTickQueued() {
        ControlsHandler handler = new ControlsHandler(Looper.getMainLooper(), 1000L);
        handler.active = true;
        // Both active and autoHide are set before any task runs on the controls.
        handler.autoHide = true;
        PlaybackControls controls = new PlaybackControls(new PlaybackControls.Controller(handler));
        // Running selector 5 twice on the controls must still leave a message with what 12 queued;
        // hasMessages shows only that at least one is present.
        new SwitchTask(5, controls).run();
        new SwitchTask(5, controls).run();
        assertTrue(handler.hasMessages(12));
        // With 500 elapsed, selector 6 on the handler resets elapsed to 0 and sets timedOut.
        handler.elapsed = 500L;
        new SwitchTask(6, handler).run();
        assertEquals(0L, handler.elapsed);
        assertTrue(handler.timedOut);
    }

    @Test
    public void danmakuResumeRetriesFourTimesThenResumes() {
        DanmakuView view = new DanmakuView(RuntimeEnvironment.getApplication());
        view.d();
        shadowOf(Looper.getMainLooper()).idle();
        // The view is prepared and the looper drained before message 7 is sent to c, so the run
        // below starts from that state.
        view.c.sendEmptyMessage(7);
        new SwitchTask(9, view).run();
        // Idling 999 ms and then 1 ms pins the resume to exactly one second after the run. At 999
        // ms c is still paused; at 1000 ms n reads 5 and c is no longer paused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertTrue(view.c.paused);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(5, view.n);
        assertFalse(view.c.paused);
    }

    @Test
    public void autoScrollStopsAfterTheRampDown() {
        android.widget.ListView list = new android.widget.ListView(RuntimeEnvironment.getApplication());
        AutoScroller scroller = new AutoScroller(list);
        scroller.start(2.0F);
        scroller.needsCancel = false;
        // With needsCancel cleared and rampDownDuration at 0, there is no ramp-down time left to
        // wait through.
        scroller.ramp.rampDownDuration = 0;
        new SwitchTask(11, scroller).run();
        // The list holds nothing to scroll, so the first frame already ends the run.
        assertFalse(scroller.animating);
        // After stopping, stopTime reads -1 and deltaTime is positive.
        assertEquals(-1L, scroller.ramp.stopTime);
        assertTrue(scroller.ramp.deltaTime > 0L);
    }

    @Test
    public void bottomSheetSettlesToItsTarget() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        View sheet = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(100, 100);
        // A topMargin of 300 puts the sheet's top at 300 once laid out, which the idle below
        // achieves before the behavior is created.
        params.topMargin = 300;
        activity.setContentView(sheet, params);
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>(sheet, 0, 300);
        // Assigning settleTask makes settling go through a SwitchTask with selector 12 on the
        // behavior's tracker.
        behavior.tracker.settleTask = new SwitchTask(12, behavior.tracker);
        behavior.settleTo(3);
        // Right after settleTo(3), L reads 2. After two seconds of looper time it reads 3, the
        // sheet's top has moved from 300 to 0, and M.dragState is 0.
        assertEquals(2, behavior.L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(3, behavior.L);
        assertEquals(0, sheet.getTop());
        assertEquals(0, behavior.M.dragState);
    }

    @Test
    public void scrollSettleSnapsToThePage() {
        ScrollStateView view = new ScrollStateView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 100, 50);
        view.scrollTo(160, 0);
        // On a 100 px wide view, scrollX 160 lies between the page edges at 100 and 200, and state
        // 2 is set before the run.
        view.setScrollState(2);
        new SwitchTask(14, view).run();
        assertEquals(0, view.scrollState);
        // The run snaps to 200 and sets the state to 0.
        assertEquals(200, view.getScrollX());
    }

    @Test
    public void activityAndFragmentTasks() {
        androidx.activity.k_2 activity = Robolectric.buildActivity(androidx.activity.k_2.class).setup().get();
        // Selector 15 on this activity type finishes it.
        new SwitchTask(15, activity).run();
        assertTrue(activity.isFinishing());

        FrameLayout container = new FrameLayout(activity);
        View leaving = new View(activity);
        container.addView(leaving);
        // Calling startViewTransition before removeView keeps the removed child as a disappearing
        // view of the container instead of dropping it outright.
        container.startViewTransition(leaving);
        container.removeView(leaving);
        boolean[] completed = new boolean[1];
        // Selector 16 gets the container, the leaving view and an f_2 wrapping the completion
        // callback. The run must invoke that callback, which sets completed[0].
        new SwitchTask(16, new androidx.fragment.app.e_2(container, leaving, new androidx.fragment.app.f_2(() -> completed[0] = true))).run();
        assertEquals(0, container.getChildCount());
        assertTrue(completed[0]);
    }

    @Test
    public void searchBarFocusesItsTextField() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        androidx.leanback.widget.SearchBar bar = new androidx.leanback.widget.SearchBar(activity);
        // The bar is set as the content view, so it is attached to a window before the run focuses
        // its field.
        activity.setContentView(bar);
        new SwitchTask(20, new androidx.leanback.widget.Z_2(bar)).run();
        // After the run j is true and b holds focus.
        assertTrue(bar.j);
        assertTrue(bar.b.hasFocus());
    }

    @Test
    public void pendingLiveDataValueIsHandedOnOnce() {
        y_2 data = new y_2();
        List<Object> heard = new ArrayList<>();
        data.observeForever(heard::add);
        // f is written directly. Selector 22 then hands it to the observer exactly once and leaves
        // f holding the same object as y_2.k.
        data.f = "value";
        new SwitchTask(22, data).run();
        assertEquals(List.of("value"), heard);
        assertSame(y_2.k, data.f);
    }

    @Test
    public void glideRequestJoinsItsLifecycle() {
        com.bumptech.glide.manager.RequestLifecycle lifecycle = new com.bumptech.glide.manager.RequestLifecycle();
        lifecycle.onStart();
        com.bumptech.glide.m_2 manager = new com.bumptech.glide.m_2(RuntimeEnvironment.getApplication(), lifecycle);
        // After selector 23 the manager is not paused, and a later onStop on the lifecycle pauses
        // it. This shows the run tied the manager to that lifecycle.
        new SwitchTask(23, manager).run();
        assertFalse(manager.paused);
        lifecycle.onStop();
        assertTrue(manager.paused);
    }

    @Test
    public void accessibilityDelegatesAreRestored() {
        View view = new View(RuntimeEnvironment.getApplication());
        View.AccessibilityDelegate own = new View.AccessibilityDelegate();
        app.holder.ComponentHolder holder = new app.holder.ComponentHolder(new java.lang.ref.WeakReference<>(view), (host, type) -> { });
        accessibility.DelegateEntry entry = new accessibility.DelegateEntry(own, (host, type) -> { });
        // The view's delegate is replaced by an entry wrapping own, and the same entry is stored
        // in the holder's quaternary map under the view.
        view.setAccessibilityDelegate(entry);
        ((java.util.Map<View, accessibility.DelegateEntry>) holder.quaternary).put(view, entry);
        // Selector 28 puts own back on the view and empties the map.
        new SwitchTask(28, holder).run();
        assertSame(own, view.getAccessibilityDelegate());
        assertTrue(((java.util.Map<?, ?>) holder.quaternary).isEmpty());
    }
}
