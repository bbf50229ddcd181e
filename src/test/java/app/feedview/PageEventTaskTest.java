/*
 * Checks how PageEventTask applies page rules. With matchAll 0 it keeps only the data entries
 * whose page equals the activity's class name and matches views by their id name. With matchAll 1
 * it matches every view on the page, the container included. The result is read back as a
 * PageRuleMatcher from the holder's primary slot.
 */
package app.feedview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.holder.ComponentHolder;

import java.lang.ref.WeakReference;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageEventTaskTest {

    @Test
    public void pageRulesSelectMatchedLayoutsOrAll() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout list = new LinearLayout(activity);
        TextView title = new TextView(activity);
        TextView info = new TextView(activity);
        info.setId(android.R.id.text2);
        list.addView(title);
        list.addView(info);
        activity.setContentView(list);
        // These static flags are set before the run and are not reset afterwards.
        SwitchConfig.instance.closed = true;
        StatFlags.enabled = true;
        SessionCounter.count = 0;
        String page = activity.getClass().getName();
        // There are two rules: one for this activity naming text2, and one for another page naming
        // text1.
        JSONObject rules = new JSONObject("{\"meta\":{\"matchAll\":0},\"data\":[{\"page\":\"" + page
                + "\",\"layout\":\"text2\"},{\"page\":\"other.Page\",\"layout\":\"text1\"}]}");

        ComponentHolder holder = new ComponentHolder(0, true);
        new PageEventTask(null, new WeakReference(activity), false, holder, rules).run();
        PageRuleMatcher matcher = (PageRuleMatcher) holder.primary;
        // Only the rule for this page survives, and only info, whose id is text2, matches.
        assertEquals(1, matcher.rules.size());
        assertEquals(Collections.singletonList(info), matcher.matched);

        ComponentHolder all = new ComponentHolder(0, true);
        new PageEventTask(null, new WeakReference(activity), false, all, new JSONObject("{\"meta\":{\"matchAll\":1}}")).run();
        PageRuleMatcher everything = (PageRuleMatcher) all.primary;
        // With matchAll 1 the list itself counts as well as both of its children.
        assertTrue(everything.matched.contains(title) && everything.matched.contains(info) && everything.matched.contains(list));
    }
}
