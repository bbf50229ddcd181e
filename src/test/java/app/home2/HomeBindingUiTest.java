/*
 * Checks two roles of HomeBinding. Kind 0 answers whether a home-ui key is on by reading ZBasic's
 * auth string, and kind 12 returns a ColorStateList for certain tint drawables.
 */
package app.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fenviro.android.tv.R;
import com.fenviro.android.tv.lvdou.bean.ZBasic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home-ui keys of the auth string and the tint lists of HomeBinding. */
@RunWith(RobolectricTestRunner.class)
public class HomeBindingUiTest {

    @Test
    public void homeUiKeysAnswerFromTheAuthString() {
        HomeBinding keys = new HomeBinding(0);
        // The auth string joins the values of first and third with a comma, and of the keys tried
        // only H0 and H2 answer true.
        ZBasic.getInstance().setAuth_home_ui(keys.first + "," + keys.third);
        assertTrue(keys.hasHomeUi("H0"));
        assertFalse(keys.hasHomeUi("H1"));
        assertTrue(keys.hasHomeUi("H2"));
        assertFalse(keys.hasHomeUi("H5"));
        assertFalse(keys.hasHomeUi("H6"));
    }

    @Test
    public void tintListsAnswerForTheirDrawables() {
        Context context = RuntimeEnvironment.getApplication();
        HomeBinding tints = new HomeBinding(12);
        // Each of the four tint drawables maps to its own color resource, compared by default
        // color.
        assertEquals(context.getColor(R.color.tint_icon), tints.getTintList(context, R.drawable.ic_tint_3c).getDefaultColor());
        assertEquals(context.getColor(R.color.tint_light), tints.getTintList(context, R.drawable.ic_tint_6b).getDefaultColor());
        assertEquals(context.getColor(R.color.tint_dark), tints.getTintList(context, R.drawable.ic_tint_2b).getDefaultColor());
        assertEquals(context.getColor(R.color.tint_spinner), tints.getTintList(context, R.drawable.ic_tint_66).getDefaultColor());
        // An id outside those four, as here, gives null.
        assertNull(tints.getTintList(context, 2131230999));
    }
}
