/*
 * Exercises several unrelated roles of HomeBinding, each picked by the constructor used. These are
 * a per-content-type cache of media source suppliers, writing and reading content metadata, and a
 * content index in SQLite that migrates an older index file. The other two are a lookup of the
 * current media period and a tracker that maps period ids to timelines. Each test builds its own
 * objects and checks them through public fields such as second, third and fourth, whose meaning
 * depends on the role.
 */
package app.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import androidx.media3.exoplayer.dash.DashMediaSource$Factory;
import androidx.media3.exoplayer.rtsp.RtspMediaSource$Factory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import O0.G_2;
import O0.r_2;
import n0.S_2;
import n0.U_2;
import u0.k_2;
import u0.m_2;
import u0.q;
import u4.h0_2;
import u4.m0_2;
import y0.B_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeBindingTest {
    @Test
    public void suppliersAreMadeOncePerContentType() {
        HomeBinding binding = new HomeBinding(new W0.s_2() {}, null);
        t0.g_2 dataSource = new t0.g_2() {};
        binding.fifth = dataSource;
        t4.s_2 dash = binding.getSupplier(0);
        // Asking twice for type 0 returns the same object, so a supplier is made once and then
        // reused.
        assertSame(dash, binding.getSupplier(0));
        // The data source factory placed in fifth ends up inside the Dash factory this supplier
        // returns.
        assertSame(dataSource, ((DashMediaSource$Factory) dash.get()).dataSourceFactory);
        assertTrue(binding.getSupplier(3).get() instanceof RtspMediaSource$Factory);
        assertSame(binding, ((r_2.ProgressiveFactory) binding.getSupplier(4).get()).loader);
        assertNull(binding.getSupplier(7));
        // Type 7 gives no supplier and is not recorded, so third holds exactly the types 0, 3 and
        // 4 that did give one.
        assertEquals(new java.util.HashSet<>(Arrays.asList(0, 3, 4)), binding.third);
    }

    @Test
    public void metadataSurvivesWriteAndRead() throws Exception {
        Map<String, byte[]> values = new HashMap<>();
        values.put("exo_len", new byte[]{1, 2, 3});
        // A zero-length value is included to check that it keeps its key and comes back as an
        // empty array.
        values.put("empty", new byte[0]);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        HomeBinding.writeContentMetadata(new q(values), new DataOutputStream(bytes));
        q read = HomeBinding.readContentMetadata(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        assertEquals(2, read.b.size());
        assertTrue(Arrays.equals(new byte[]{1, 2, 3}, read.b.get("exo_len")));
        assertEquals(0, read.b.get("empty").length);
    }

    @Test
    public void contentIndexMigratesLegacyDataAndReusesIds() throws Exception {
        File dir = Files.createTempDirectory("index").toFile();
        HashMap<String, k_2> legacy = new HashMap<>();
        legacy.put("a", new k_2(0, "a", q.c));
        legacy.put("b", new k_2(1, "b", q.c));
        // The legacy entries a and b, with ids 0 and 1, are written to the old index file that
        // initialize is expected to migrate and remove.
        new m_2(new File(dir, "cached_content_index.exi")).a(legacy);
        // create(null) gives an in-memory database, and both provider methods return it, so the
        // reloaded index further down reads what store wrote.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        s0.b_2 provider = new s0.b_2() {
            @Override
            public SQLiteDatabase getWritableDatabase() {
                return db;
            }

            @Override
            public SQLiteDatabase getReadableDatabase() {
                return db;
            }
        };
        HomeBinding index = new HomeBinding(provider, dir);
        index.initialize(7);
        assertFalse(new File(dir, "cached_content_index.exi").exists());
        assertEquals(1, index.get("b").a);
        // b keeps id 1 from the legacy data, and the new key c gets 2.
        assertEquals(2, index.getOrAdd("c").a);
        index.maybeRemove("c");
        index.maybeRemove("a");
        assertNull(((SparseArray) index.second).get(0));
        // After c (2) and a (0) are removed, second no longer holds id 0, yet d gets 2 rather than
        // the freed 0.
        assertEquals(2, index.getOrAdd("d").a);
        index.store();

        // A fresh index over the same provider and directory finds no a, finds d at 2, and gives
        // the next new key e the id 3.
        HomeBinding reloaded = new HomeBinding(provider, dir);
        reloaded.initialize(7);
        assertNull(reloaded.get("a"));
        assertEquals(2, reloaded.get("d").a);
        assertEquals(3, reloaded.getOrAdd("e").a);
    }

    @Test
    public void currentPeriodIsTheQueuedIdMatchingPlayback() {
        S_2 period = new S_2().set("p", 0, new long[]{10_000_000});
        B_2 player = new B_2();
        player.timeline = new U_2(period);
        player.positionMs = 5000;
        G_2 beforeAd = new G_2("p", -1, -1, 1, 0);
        G_2 other = new G_2("q", -1, -1, 2, 0);
        // From a queue holding other and then beforeAd, the entry with id p matches the period
        // playing at 5000 ms, even though other comes first.
        assertSame(beforeAd, HomeBinding.findCurrentPeriod(player, new h0_2(new Object[]{other, beforeAd}), null, new S_2()));
        player.positionMs = 20000;
        // At 20000 ms the queued p entry no longer matches, and with no match the result is null.
        assertNull(HomeBinding.findCurrentPeriod(player, new h0_2(new Object[]{beforeAd}), null, new S_2()));
        G_2 ad = new G_2("p", 0, 1, 1, -1);
        player.adGroupIndex = 0;
        player.adIndexInAdGroup = 1;
        // While the player reports ad group 0, ad index 1 and the queue is empty, the id passed as
        // third argument is returned because it names that same ad.
        assertSame(ad, HomeBinding.findCurrentPeriod(player, h0_2.e, ad, new S_2()));
    }

    @Test
    public void periodTimelinesKeepKnownIdsOnly() {
        HomeBinding tracker = new HomeBinding(new S_2());
        G_2 known = new G_2("p", -1, -1, 1, -1);
        G_2 gone = new G_2("old", -1, -1, 0, -1);
        U_2 oldTimeline = new U_2(new S_2().set("old", 0, new long[0]));
        tracker.third = new m0_2(java.util.Collections.singletonMap(gone, oldTimeline));
        tracker.second = new h0_2(new Object[]{known, gone});
        tracker.fourth = known;
        U_2 timeline = new U_2(new S_2().set("p", 0, new long[0]));
        // known gets the new timeline, while gone keeps its old one because it is still listed in
        // second.
        tracker.updatePeriodTimelines(timeline);
        m0_2 map = (m0_2) tracker.third;
        assertEquals(2, map.size());
        assertSame(timeline, map.get(known));
        assertSame(oldTimeline, map.get(gone));
        tracker.second = h0_2.e;
        tracker.fifth = new G_2("none", -1, -1, 3, -1);
        tracker.updatePeriodTimelines(timeline);
        // Once second is empty and fifth names another period, the map shrinks from two entries to
        // one.
        assertEquals(1, ((m0_2) tracker.third).size());
    }
}
