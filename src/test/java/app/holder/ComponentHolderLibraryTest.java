/*
 * Checks ComponentHolder roles chosen by constructor signature: a set of three caches, a fragment
 * store, an emoji repo, a list adapter, a DLNA volume control and a cancel hook for fragment view
 * transitions. Each test reaches the built objects through the primary to quaternary fields. The
 * emojiList helper writes a little-endian flatbuffer by hand, so the repo test controls exactly
 * which code point sequences are read.
 */
package app.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.view.View;
import android.widget.FrameLayout;

import androidx.emoji2.text.r_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManagerViewModel;
import androidx.fragment.app.FragmentStateManager;
import androidx.leanback.widget.N_2;
import androidx.leanback.widget.O_2;

import com.bumptech.glide.manager.t_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import org.fourthline.cling.model.types.UnsignedIntegerTwoBytes;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import flatbuffer.MetadataList;
import observable.DataObservable;

/** ComponentHolder's UI-library roles: caches, fragment store, emoji repo, list adapter, volume. */
@RunWith(RobolectricTestRunner.class)
public class ComponentHolderLibraryTest {

    @Test
    public void cacheSetIsSetUpAndCleared() {
        ComponentHolder caches = new ComponentHolder(14, true);
        // The caches are set up with false first and then with true, to see which members are
        // replaced.
        caches.setup(false);
        t_2 bounded = (t_2) caches.tertiary;
        for (int i = 0; i < 7; i++) {
            bounded.put(i, i);
            ((t_2) caches.primary).put(i, i);
            ((t_2) caches.quaternary).put(i, i);
        }
        // Seven entries went in but tertiary keeps five, so it is capped.
        assertEquals(5, bounded.size());
        Object pool = caches.primary;
        caches.setup(true);
        ((t_2) caches.tertiary).put("a", 1);
        // The pool and the last cache survive a new setup; the first two are replaced.
        assertSame(pool, caches.primary);
        // clear empties all three caches, including the one recreated by the second setup.
        caches.clear();
        assertEquals(0, ((t_2) caches.tertiary).size());
        assertEquals(0, ((t_2) caches.primary).size());
        assertEquals(0, ((t_2) caches.quaternary).size());
    }

    @Test
    public void fragmentStoreAddsActivatesAndFinds() {
        ComponentHolder store = new ComponentHolder(19);
        // quaternary must hold the view model from which makeInactive drops retained fragments.
        store.quaternary = new FragmentManagerViewModel();
        Fragment parent = new Fragment();
        Fragment child = new Fragment();
        store.addFragment(parent);
        assertTrue(parent.mAdded);
        try {
            // Adding a fragment that is already added throws IllegalStateException.
            store.addFragment(parent);
            fail();
        } catch (IllegalStateException expected) {
        }
        store.makeActive(new FragmentStateManager(parent));
        parent.mChildFragmentManager.mFragmentStore.makeActive(new FragmentStateManager(child));
        // findActiveFragment searches this store only, while findFragmentByWho also looks into
        // child fragment managers, so only the latter finds the child.
        assertSame(parent, store.findActiveFragment(parent.mWho));
        assertSame(child, store.findFragmentByWho(child.mWho));
        assertNull(store.findActiveFragment(child.mWho));

        parent.mRetainInstance = true;
        ((FragmentManagerViewModel) store.quaternary).addRetainedFragment(parent);
        // Deactivating a retained fragment removes it from the view model, and its active slot
        // becomes null instead of being removed, so the list keeps one element.
        store.makeInactive(new FragmentStateManager(parent));
        assertTrue(((FragmentManagerViewModel) store.quaternary).retained.isEmpty());
        assertEquals(1, store.getActiveFragments().size());
        assertNull(store.getActiveFragments().get(0));
        // Deactivation leaves parent in the added list.
        assertEquals(List.of(parent), store.getFragments());
    }

    /** A flatbuffer metadata list whose items hold the given code point sequences. */
    private static MetadataList emojiList(int[]... sequences) {
        // Flatbuffers are read little-endian, and 1024 bytes fit a few short sequences.
        ByteBuffer b = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN);
        // Root offset: the list table starts at byte 12.
        b.putInt(0, 12);
        // The list vtable at byte 4 is 8 bytes long and describes an 8-byte table, with field 0
        // absent and field 1 at table offset 4.
        b.putShort(4, (short) 8).putShort(6, (short) 8).putShort(10, (short) 4);
        // The table's soffset of 8 points back to its vtable at 12 - 8 = 4.
        b.putInt(12, 8);
        // Field 1 at byte 16 holds 4, so the item vector starts at 16 + 4 = 20, with its length
        // first.
        b.putInt(16, 4);
        b.putInt(20, sequences.length);
        // Item data follows the vector's offset slots, e.g. at 24 + 4 * 2 = 32 for two sequences.
        int at = 24 + 4 * sequences.length;
        for (int i = 0; i < sequences.length; i++) {
            // Each item vtable has (18 - 4) / 2 = 7 field slots, a 12-byte table, field 0 at
            // offset 4 and field 6 at offset 8; the other slots stay zero, so those fields are
            // absent.
            b.putShort(at, (short) 18).putShort(at + 2, (short) 12).putShort(at + 4, (short) 4).putShort(at + 16, (short) 8);
            int table = at + 20;
            // The item table points back 20 bytes to its vtable and holds the first code point as
            // field 0; field 6 holds 4, the offset from table + 8 to the vector at table + 12.
            b.putInt(table, 20).putInt(table + 4, sequences[i][0]).putInt(table + 8, 4);
            b.putInt(table + 12, sequences[i].length);
            for (int j = 0; j < sequences[i].length; j++) {
                b.putInt(table + 16 + 4 * j, sequences[i][j]);
            }
            // Each vector slot stores the distance from itself to its item table.
            b.putInt(24 + 4 * i, table - (24 + 4 * i));
            // The next item starts just after this item's last code point.
            at = table + 16 + 4 * sequences[i].length;
        }
        return MetadataList.root(b);
    }

    @Test
    public void emojiRepoIsBuiltFromTheMetadataList() {
        ComponentHolder repo = new ComponentHolder(Typeface.DEFAULT, emojiList(new int[] {0x1F600}, new int[] {0x1F1E8, 0x1F1F3}));
        // secondary concatenates the first code point of each item as chars, which takes two
        // surrogates for each code point here.
        assertEquals(new String(Character.toChars(0x1F600)) + new String(Character.toChars(0x1F1E8)), new String((char[]) repo.secondary));
        r_2 root = (r_2) repo.primary;
        // Sequences form paths from the root in primary: the 0x1F1E8 prefix node has no data, and
        // only the full path to 0x1F1F3 carries index 1.
        assertEquals(0, root.get(0x1F600).data.index);
        assertNull(root.get(0x1F1E8).data);
        assertEquals(1, root.get(0x1F1E8).get(0x1F1F3).data.index);
    }

    @Test
    public void listAdapterTellsItsObserversEachChange() {
        O_2 presenter = new O_2() {
            @Override public N_2 onCreateViewHolder(android.view.ViewGroup parent) { return new N_2(new View(parent.getContext())); }
            @Override public void onBindViewHolder(N_2 holder, Object item) { }
        };
        ComponentHolder adapter = new ComponentHolder(presenter);
        List<String> heard = new ArrayList<>();
        ((DataObservable) adapter.tertiary).registerObserver(new DataObservable.Observer() {
            @Override public void onChanged() { heard.add("changed"); }
            @Override public void onItemRangeInserted(int start, int count) { heard.add("+" + start + "," + count); }
            @Override public void onItemRangeRemoved(int start, int count) { heard.add("-" + start + "," + count); }
        });
        adapter.add("a");
        adapter.addAll(0, List.of("b", "c"));
        adapter.addAll(0, List.of());
        adapter.removeItems(2, 5);
        adapter.setItems(List.of("x", "y"));
        adapter.clear();
        adapter.clear();
        // Trace: a gives +0,1; b and c at 0 give +0,2; an empty addAll is silent; removeItems(2,
        // 5) on three items removes only one; setItems reports changed; the first clear removes x
        // and y, and the second, on an empty list, is silent.
        assertEquals(List.of("+0,1", "+0,2", "-2,1", "changed", "-0,2"), heard);
        // The selector in secondary returns the one presenter for any item.
        assertSame(presenter, ((selector.BaseSelector) adapter.secondary).getPresenter("any"));
    }

    @Test
    public void dlnaVolumeIsSetOnTheMusicStream() {
        Context context = RuntimeEnvironment.getApplication();
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Starting at the stream maximum makes the holder report 100.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        ComponentHolder volume = new ComponentHolder(context);
        assertEquals(100L, (long) ((UnsignedIntegerTwoBytes) volume.primary).getValue());
        volume.setVolume("Master", new UnsignedIntegerTwoBytes(50));
        // Setting 50 writes max * 50 / 100 with integer division, e.g. 7 for a maximum of 15.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 50 / 100, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void cancelledFragmentAnimationEndsTheTransition() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout container = new FrameLayout(context);
        View view = new View(context);
        container.addView(view);
        // The view is removed while its transition is still open, so onCancel has a transition to
        // end.
        container.startViewTransition(view);
        container.removeView(view);
        boolean[] completed = new boolean[1];
        ComponentHolder cancel = new ComponentHolder(view, container, new androidx.fragment.app.f_2(() -> completed[0] = true), "operation", 23);
        cancel.onCancel();
        assertEquals(0, container.getChildCount());
        // Cancelling runs the completion callback given to the constructor.
        assertTrue(completed[0]);
    }
}
