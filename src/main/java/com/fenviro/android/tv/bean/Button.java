/*
 * Turns the comma separated "home_buttons" value into Buttons, whose ids index RES_IDS to give
 * string resources. getButtons reads the value returned by b_2.n, with getDefaultButtons passed as
 * the default.
 */
package com.fenviro.android.tv.bean;

import com.fenviro.android.tv.R;

import java.util.ArrayList;
import java.util.List;

/** A home button chosen in "home_buttons" (comma separated ids); each id names a string resource. */
public class Button {

    /**
     * An id is a position in this array, so its order matters: id 2 means home_live, and the
     * default "0,1,2,3,4,5,6" covers all seven.
     */
    private static final int[] RES_IDS = {R.string.home_history_button, R.string.home_keep, R.string.home_live, R.string.home_push, R.string.home_search, R.string.home_setting, R.string.home_vod};

    private final int id;

    public Button(int id) {
        this.id = id;
    }

    public static String getDefaultButtons() {
        return "0,1,2,3,4,5,6";
    }

    public static List<Button> getButtons() {
        List<Button> buttons = new ArrayList<>();
        for (String part : com.github.catvod.utils.b_2.n("home_buttons", getDefaultButtons()).split(",")) {
            try {
                int id = Integer.parseInt(part.trim());
                // Skips ids outside 0 to 6 and parts that are not numbers. For example, "2, x,9"
                // yields one Button for id 2. Repeated ids are kept.
                if (id >= 0 && id < RES_IDS.length) buttons.add(new Button(id));
            } catch (NumberFormatException e) {
                e.fillInStackTrace();
            }
        }
        return buttons;
    }

    public int getResId() {
        return RES_IDS[id];
    }
}
