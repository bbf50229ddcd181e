/*
 * Runs TaskRunner's user-interface kinds against real or stubbed Android objects under
 * Robolectric: activity recreation, process lifecycle events, emoji metadata loading, list
 * scrolling, a one-shot fully drawn report, a resend countdown, starting the live screen and
 * history sync. The nested doubles record what TaskRunner asks of them instead of doing it, and
 * the main looper is idled or advanced wherever the runner posts work. Tests that change global
 * state, such as the SDK level or preferences, set it explicitly before running a kind.
 */
package app.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.E_2;
import androidx.lifecycle.m_2;
import app.holder.ComponentHolder;
import app.ui.common.MultiModeAdapter;

import com.fenviro.android.tv.App;
import com.fenviro.android.tv.bean.History;
import com.fenviro.android.tv.ui.activity.LiveActivity;
import com.fenviro.android.tv.ui.custom.CustomRecyclerView;
import com.github.catvod.utils.Prefs;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import account.ResendTimer;
import databinding.DialogListBinding;
import dialog.ListDialog;
import dialog.ListDialogTask;
import emoji.MetadataCallback;
import fonts.FontResult;

/** TaskRunner's UI kinds. */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnerUiTest {

    /** Counts recreate calls instead of recreating. */
    public static class CountingActivity extends Activity {
        int recreated;

        @Override
        public void recreate() {
            recreated++;
        }
    }

    /** A font loader whose provider answer is given. */
    static final class GivenFontLoader extends androidx.emoji2.text.p_2 {
        final FontResult font;
        int fetched;

        GivenFontLoader(FontResult font, MetadataCallback callback) {
            super(RuntimeEnvironment.getApplication(), "fonts", "emoji", callback);
            this.font = font;
        }

        /**
         * Returns the given font and counts calls, so the test can tell whether a canceled loader
         * skipped the fetch.
         */
        @Override
        public FontResult c() {
            fetched++;
            return font;
        }
    }

    /** Keeps what the loader delivered. */
    static final class Heard extends MetadataCallback {
        /**
         * Successes are stored as the holder and failures as their message, in the order they
         * arrive.
         */
        final List<Object> heard = new ArrayList<>();

        @Override
        public void onLoaded(ComponentHolder repo) {
            heard.add(repo);
        }

        @Override
        public void onFailed(Throwable error) {
            heard.add(error.getMessage());
        }
    }

    @Test
    public void activityIsRecreatedOnEachSdkPathUnlessFinishing() {
        // The real SDK level is saved and put back in finally because SDK_INT is a static field
        // and the change would otherwise reach later tests.
        int sdk = Build.VERSION.SDK_INT;
        try {
            // Each level takes a separate recreate path; every one must call recreate exactly once
            // after the main looper runs the posted work.
            for (int level : new int[] {sdk, 27, 25}) {
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", level);
                CountingActivity activity = Robolectric.buildActivity(CountingActivity.class).setup().get();
                new TaskRunner(1, activity).run();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals("sdk " + level, 1, activity.recreated);
            }
            CountingActivity finishing = Robolectric.buildActivity(CountingActivity.class).setup().get();
            // A finishing activity is left alone, so recreate is never called.
            finishing.finish();
            new TaskRunner(1, finishing).run();
            assertEquals(0, finishing.recreated);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void processLifecyclePausesThenStopsOnlyWhenNothingIsLeft() {
        E_2 owner = new E_2();
        owner.c = false;
        owner.d = false;
        List<m_2> events = new ArrayList<>();
        owner.f.observers.add(events::add);
        owner.a = 1;
        // With a set to 1, kind 28 emits only ON_PAUSE; after a goes to 0 a second run adds
        // ON_STOP and d becomes true, and once b is 1 a third run emits nothing more.
        new TaskRunner(28, owner).run();
        assertEquals(List.of(m_2.ON_PAUSE), events);
        assertFalse(owner.d);
        owner.a = 0;
        new TaskRunner(28, owner).run();
        assertEquals(List.of(m_2.ON_PAUSE, m_2.ON_STOP), events);
        assertTrue(owner.d);
        owner.b = 1;
        owner.c = false;
        new TaskRunner(28, owner).run();
        assertEquals(2, events.size());
    }

    @Test
    public void emojiMetadataFailsOnABadStatusAndIsSkippedOnceCanceled() {
        Heard callback = new Heard();
        GivenFontLoader loader = new GivenFontLoader(new FontResult(Uri.parse("content://fonts/file/1"), 1), callback);
        // Status 1 is reported as a failure carrying that status in the message, and the loader
        // reference checked next ends null.
        new TaskRunner(27, loader).run();
        assertEquals(List.of("fetchFonts result is not OK. (1)"), callback.heard);
        assertNull(loader.h_2);
        // After the failure the second run never calls the provider, so fetched stays at 1.
        new TaskRunner(27, loader).run();
        assertEquals(1, loader.fetched);
    }

    @Test
    public void emojiMetadataLoadsFromTheFontsMetaTable() throws Exception {
        // An OpenType header with one 'meta' table holding one 'Emji' map, then an empty flatbuffer table.
        byte[] font = {
            0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0,
            'm', 'e', 't', 'a', 0, 0, 0, 0, 0, 0, 0, 28, 0, 0, 0, 40,
            0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1,
            'E', 'm', 'j', 'i', 0, 0, 0, 28, 0, 0, 0, 12,
            8, 0, 0, 0, 4, 0, 4, 0, 4, 0, 0, 0};
        // The bytes go to a temporary file so the loader reads them through a file URI with status
        // 0.
        File file = File.createTempFile("emoji", ".ttf");
        Files.write(file.toPath(), font);
        Heard callback = new Heard();
        new TaskRunner(27, new GivenFontLoader(new FontResult(Uri.fromFile(file), 0), callback)).run();
        // Exactly one success reaches the callback.
        assertEquals(1, callback.heard.size());
        assertEquals(17, ((ComponentHolder) callback.heard.get(0)).kind);
    }

    @Test
    public void listsScrollToTheirSelection() {
        Context context = RuntimeEnvironment.getApplication();
        List<Integer> selections = new ArrayList<>();
        ListView listView = new ListView(context) {
            @Override
            public void setSelection(int position) {
                selections.add(position);
            }
        };
        // The dialog is built with selection 3; kind 12 selects it, then kind 13 through
        // ListDialogTask selects 0.
        ListDialog dialog = new ListDialog(new Dialog(context), listView, 3);
        new TaskRunner(12, dialog).run();
        new TaskRunner(13, new ListDialogTask(dialog)).run();
        CustomRecyclerView list = new CustomRecyclerView(context) {
            @Override
            public void scrollToPosition(int position) {
                selections.add(position);
            }
        };
        MultiModeAdapter adapter = new MultiModeAdapter(List.of("a", "b", "c"));
        adapter.selectedPosition = 2;
        // Kinds 16 and 18 scroll the list to the adapter's selected position, 2 and then 1.
        new TaskRunner(16, new Pair<>(new DialogListBinding(list, list, 3), adapter)).run();
        adapter.selectedPosition = 1;
        new TaskRunner(18, new account.ScrollTask(new DialogListBinding(list, list, 3), adapter)).run();
        // The order 3, 0, 2, 1 shows each kind acted once and in turn.
        assertEquals(List.of(3, 0, 2, 1), selections);
    }

    @Test
    public void pendingFullyDrawnReportRunsOnce() {
        androidx.activity.j_2 executor = new androidx.activity.j_2();
        int[] runs = {0};
        // The runnable put in b runs once and b ends null, so the second run does nothing.
        executor.b = () -> runs[0]++;
        new TaskRunner(25, executor).run();
        new TaskRunner(25, executor).run();
        assertEquals(1, runs[0]);
        assertNull(executor.b);
    }

    @Test
    public void resendButtonCountsDownThenComesBack() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        button.setEnabled(false);
        // A countdown of 2 on a disabled button: the label shows the seconds left on each tick,
        // and at zero the plain label returns and the button is enabled again.
        ResendTimer timer = new ResendTimer(new ResendTimer.Binding(button), 2);
        new TaskRunner(17, timer).run();
        assertEquals("重新发送2", button.getText().toString());
        // idleFor advances the main looper clock by one second so the next tick fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("重新发送1", button.getText().toString());
        assertFalse(button.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("重新发送", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void bootLiveIsClearedBeforeTheLiveScreenStarts() {
        // The flag starts true; kind 8 with a null target must clear it and start LiveActivity.
        Prefs.put(Boolean.TRUE, "boot_live");
        new TaskRunner(8, null).run();
        assertFalse(Prefs.getBoolean("boot_live", true));
        assertEquals(LiveActivity.class.getName(),
                shadowOf(App.instance).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherKindsSyncHistory() {
        // Kind 99, outside the kinds above, saves the history entry so it can be read back by key.
        History history = new History("site@@@1", "name", "", 10L, 100L);
        new TaskRunner(99, List.of(history)).run();
        assertEquals("site@@@1", History.get().get(0).getKey());
    }
}
