/*
 * Checks ParamAbbreviator's codes. Within each collection, a value gets the lower-cased first
 * letter plus a counter for that letter, a repeated value keeps its code, and collections count
 * independently. toJsonObject lists code-to-value pairs in the order the codes were handed out.
 */
package app.feedview;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class ParamAbbreviatorTest {

    /**
     * Gives every collection empty maps, so counters start at 0 whatever other code has already
     * abbreviated.
     */
    private static ParamAbbreviator fresh() {
        ParamAbbreviator abbreviator = new ParamAbbreviator();
        abbreviator.pageAbbreviations = new HashMap();
        abbreviator.pageCounters = new HashMap();
        abbreviator.eventAbbreviations = new HashMap();
        abbreviator.eventCounters = new HashMap();
        abbreviator.sessionAbbreviations = new HashMap();
        abbreviator.sessionCounters = new HashMap();
        return abbreviator;
    }

    @Test
    public void abbreviatesPerCollectionAndListsThemInOrder() {
        ParamAbbreviator abbreviator = fresh();
        assertEquals("h0", abbreviator.getAbbreviation(0, "Home"));
        // history shares the letter h with Home, so it gets h1. In collection 1 it comes first and
        // gets h0, and an empty value gets null.
        assertEquals("h1", abbreviator.getAbbreviation(0, "history"));
        assertEquals("h0", abbreviator.getAbbreviation(0, "Home"));
        assertEquals("h0", abbreviator.getAbbreviation(1, "history"));
        assertEquals(null, abbreviator.getAbbreviation(2, ""));
        // page0 to page10 take p0 to p10.
        for (int i = 0; i < 11; i++) {
            abbreviator.getAbbreviation(0, "page" + i);
        }

        JSONObject json = abbreviator.toJsonObject(0);
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        // p10 follows p9, so keys come in the order assigned, not sorted as text.
        assertEquals("[h0, h1, p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10]", keys.toString());
        assertEquals("history", json.optString("h1"));
        assertEquals("page10", json.optString("p10"));
        assertEquals(1, abbreviator.toJsonObject(1).length());
    }
}
