/*
 * Checks History's store under two config ids: updates, a sync with an older copy, then get and
 * delete for the current id.
 */
package com.fenviro.android.tv.bean;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import config.VodConfig;

/** Histories kept per vod config. */
public class HistoryTest {

    @Test
    public void syncKeepsTheNewerAndGetListsTheCurrentConfigLatestFirst() throws Exception {
        int cid = VodConfig.getCid();
        History.delete(cid);
        History old = new History("s@@@1", "A", "", 10, 100).update(cid);
        // The 2 ms pause gives B a later time than A, which the test relies on when it expects B
        // first.
        Thread.sleep(2);
        new History("s@@@2", "B", "", 20, 100).update(cid);
        new History("s@@@3", "C", "", 0, 0).update(cid + 1);
        // createTime 1 is older than the stored B, so sync must keep the name B; C is stored under
        // cid + 1 and stays out of get, which leaves two items.
        History stale = new Gson().fromJson("{\"key\":\"s@@@2\",\"vodName\":\"B-old\",\"createTime\":1,\"cid\":" + cid + "}", History.class);
        History.sync(Arrays.asList(stale));
        List<History> items = History.get();
        assertEquals(2, items.size());
        assertEquals("B", items.get(0).getVodName());
        assertEquals("1", items.get(1).getVodId());
        assertEquals(old.getPosition(), items.get(1).getPosition());
        History.delete(cid);
        assertEquals(0, History.get().size());
    }
}
